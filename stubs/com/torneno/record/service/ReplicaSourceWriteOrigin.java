// Stand-in for the platform's ReplicaSourceWriteOrigin.
package com.torneno.record.service;

public enum ReplicaSourceWriteOrigin {
    CONTROL_PANEL_TIER_ITEM_UPDATE
}
