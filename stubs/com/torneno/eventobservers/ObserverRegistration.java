// Stand-in for the platform's ObserverRegistration: the event it answers and the handler that it hands the event's data to.
package com.torneno.eventobservers;

import com.torneno.controlpanel.persistence.tier.ControlPanelTierItemEventType;

import java.util.function.Consumer;

public final class ObserverRegistration<T> {
    private final ControlPanelTierItemEventType<T> eventType;
    private final Consumer<T> handler;

    private ObserverRegistration(ControlPanelTierItemEventType<T> eventType, Consumer<T> handler) {
        this.eventType = eventType;
        this.handler = handler;
    }

    public static <T> ObserverRegistration<T> create(ControlPanelTierItemEventType<T> eventType, Consumer<T> handler) {
        return new ObserverRegistration<>(eventType, handler);
    }

    public ControlPanelTierItemEventType<T> getEventType() {
        return eventType;
    }

    /** Hands the data of an event of this registration's type to the handler. */
    @SuppressWarnings("unchecked")
    public void handle(Object eventData) {
        handler.accept((T) eventData);
    }
}
