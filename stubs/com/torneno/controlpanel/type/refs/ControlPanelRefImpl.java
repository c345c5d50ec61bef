// Stand-in for the platform's ControlPanelRefImpl: a control panel ref holding an id, a UUID or both.
package com.torneno.controlpanel.type.refs;

import com.torneno.type.refs.Ref;

public record ControlPanelRefImpl(Long getId, String getUuid) implements Ref<Long, String> {
    @Override
    public Ref<Long, String> build(Long id, String uuid) {
        return new ControlPanelRefImpl(id, uuid);
    }
}
