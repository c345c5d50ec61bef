// Stand-in for the platform's ControlPanelTierItemRefImpl: a tier item ref holding an id, a UUID or both.
package com.torneno.controlpanel.type.refs;

import com.torneno.type.refs.Ref;

public record ControlPanelTierItemRefImpl(Long getId, String getUuid) implements Ref<Long, String> {
    @Override
    public Ref<Long, String> build(Long id, String uuid) {
        return new ControlPanelTierItemRefImpl(id, uuid);
    }
}
