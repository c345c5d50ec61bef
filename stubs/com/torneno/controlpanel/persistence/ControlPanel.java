// Stand-in for the platform's ControlPanel: id, UUID, role map and settings, any part of which may be null.
package com.torneno.controlpanel.persistence;

import com.torneno.type.refs.RecordTypeIdRef;

import java.util.Map;
import java.util.Set;

public class ControlPanel {
    private final Long id;
    private final String uuid;
    private final Settings settings;
    private final Map<String, Set<String>> roleMap;

    public ControlPanel(Long id, String uuid, Settings settings, Map<String, Set<String>> roleMap) {
        this.id = id;
        this.uuid = uuid;
        this.settings = settings;
        this.roleMap = roleMap;
    }

    public Long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public Settings getSettings() {
        return settings;
    }

    public Map<String, Set<String>> getRoleMap() {
        return roleMap;
    }

    public record Settings(HierarchyConfig hierarchyCfg) {
    }

    public record HierarchyConfig(RecordTypeIdRef getCptiRecordType) {
    }
}
