// Stand-in for the platform's ControlPanelTierItemEventObserver: what the platform asks for the handlers of tier item events.
package com.torneno.controlpanel.persistence.tier;

import com.torneno.eventobservers.ObserverRegistration;

import java.util.List;

public interface ControlPanelTierItemEventObserver {
    List<ObserverRegistration<?>> getRegistrations();
}
