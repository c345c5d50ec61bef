// Stand-in for the platform's ControlPanelTierItemService: holds the platform's current control panel statistics.
package com.torneno.controlpanel.services.tier;

import com.torneno.monitoring.ControlPanelStats;

public class ControlPanelTierItemService {
    private volatile ControlPanelStats controlPanelStats;

    public ControlPanelStats getControlPanelStats() {
        return controlPanelStats;
    }

    public void setControlPanelStats(ControlPanelStats controlPanelStats) {
        this.controlPanelStats = controlPanelStats;
    }
}
