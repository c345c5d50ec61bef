// Stand-in for the platform's ControlPanelTierItem: an item of a control panel's hierarchy.
package com.torneno.controlpanel.persistence.tier;

import com.torneno.controlpanel.persistence.ControlPanel;

public class ControlPanelTierItem {
    private final ControlPanel controlPanel;
    private final String uuid;

    public ControlPanelTierItem(ControlPanel controlPanel, String uuid) {
        this.controlPanel = controlPanel;
        this.uuid = uuid;
    }

    public ControlPanel getControlPanel() {
        return controlPanel;
    }

    public String getUuid() {
        return uuid;
    }
}
