package com.torneno.controlpanelae;

import com.torneno.controlpanel.persistence.BindRefIdToUuid;
import com.torneno.ix.binding.BinderFacade;
import com.torneno.suiteapi.common.exceptions.AppianRuntimeException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.type.refs.Ref;
import com.google.common.collect.Lists;

import java.util.IdentityHashMap;
import java.util.List;

/**
 * A binding implementation which converts a Ref with an Id as its key into a Ref with a UUID as its key. Throws
 * an exception if the ID is invalid.
 */
public class BindRefIdToUuidImpl implements BindRefIdToUuid {
    private final BinderFacade binderFacade;

    public BindRefIdToUuidImpl(BinderFacade binderFacade) {
        this.binderFacade = binderFacade;
    }

    @Override
    public Ref<Long, String> apply(Ref<Long, String> ref) {
        // The facade works on lists, so the single ref is wrapped in a one-element list.
        List<Ref<Long, String>> refs = Lists.newArrayList(ref);
        // The result is an IdentityHashMap, so the later get must use this exact ref instance; an
        // equal but distinct ref would not be found.
        IdentityHashMap<Ref<Long, String>, Ref<Long, String>> boundRefs = binderFacade.bindRefIdsToUuids(refs);
        // Refs the facade could not bind are absent from the map. Any such ref makes this call
        // throw BINDING_UNRESOLVED rather than return null.
        List<Ref<Long, String>> invalidRefs = BinderFacade.selectAbsentKeys(boundRefs, refs);
        if (!invalidRefs.isEmpty()) {
            throw new AppianRuntimeException(ErrorCode.BINDING_UNRESOLVED, invalidRefs);
        }
        return boundRefs.get(ref);
    }
}
