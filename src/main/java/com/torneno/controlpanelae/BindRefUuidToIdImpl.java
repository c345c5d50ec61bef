package com.torneno.controlpanelae;

import com.torneno.controlpanel.persistence.BindRefUuidToId;
import com.torneno.ix.binding.BinderFacade;
import com.torneno.type.refs.Ref;
import com.google.common.collect.Lists;

import java.util.IdentityHashMap;
import java.util.List;

/**
 * A binding implementation which converts a Ref with a UUID as its key into a Ref with an Id as its key. Binds
 * to -1L if the UUID is invalid.
 */
public class BindRefUuidToIdImpl implements BindRefUuidToId {
    private static final Long INVALID_BINDING = -1L;
    private final BinderFacade binderFacade;

    public BindRefUuidToIdImpl(BinderFacade binderFacade) {
        this.binderFacade = binderFacade;
    }

    @Override
    public Ref<Long, String> apply(Ref<Long, String> ref) {
        List<Ref<Long, String>> refs = Lists.newArrayList(ref);
        IdentityHashMap<Ref<Long, String>, Ref<Long, String>> boundRefs = binderFacade.bindRefUuidsToIds(refs);
        // Unlike the id-to-UUID direction, an unresolved UUID does not throw.
        List<Ref<Long, String>> invalidRefs = BinderFacade.selectAbsentKeys(boundRefs, refs);
        if (!invalidRefs.isEmpty()) {
            // Returns a new ref holding id -1 and the original UUID, so callers must treat -1 as
            // unbound.
            return ref.build(INVALID_BINDING, ref.getUuid());
        }
        // The map compares keys by identity, so this works only with the same instance that was
        // passed to the facade.
        return boundRefs.get(ref);
    }
}
