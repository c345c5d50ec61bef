// Stand-in for the platform's ControlPanelTierItemEventType: the tier item events, each typed by the data it carries.
package com.torneno.controlpanel.persistence.tier;

public final class ControlPanelTierItemEventType<T> {
    public static final ControlPanelTierItemEventType<ControlPanelTierItem> TIER_ITEM_UPSERT =
            new ControlPanelTierItemEventType<>("TIER_ITEM_UPSERT");
    public static final ControlPanelTierItemEventType<ControlPanelTierItemRecalculationData> TIER_ITEM_UPSERT_RECALCULATE_CHILDREN =
            new ControlPanelTierItemEventType<>("TIER_ITEM_UPSERT_RECALCULATE_CHILDREN");

    private final String name;

    private ControlPanelTierItemEventType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
