// Stand-in for the platform's ControlPanelTierItemRecalculationData: a panel and the UUIDs of its recalculated items.
package com.torneno.controlpanel.persistence.tier;

import com.torneno.controlpanel.persistence.ControlPanel;

import java.util.Set;

public record ControlPanelTierItemRecalculationData(ControlPanel controlPanel, Set<String> cptiUuids) {
}
