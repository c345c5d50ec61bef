// Stand-in for the platform's BinderFacade: binds refs against the id/UUID pairs of the objects put in it.
package com.torneno.ix.binding;

import com.torneno.type.refs.Ref;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class BinderFacade {
    private final Map<Long, String> uuidsById = new HashMap<>();
    private final Map<String, Long> idsByUuid = new HashMap<>();

    public void put(Long id, String uuid) {
        uuidsById.put(id, uuid);
        idsByUuid.put(uuid, id);
    }

    public IdentityHashMap<Ref<Long, String>, Ref<Long, String>> bindRefIdsToUuids(List<Ref<Long, String>> refs) {
        return bind(refs, ref -> uuidsById.containsKey(ref.getId()) ? ref.build(ref.getId(), uuidsById.get(ref.getId())) : null);
    }

    public IdentityHashMap<Ref<Long, String>, Ref<Long, String>> bindRefUuidsToIds(List<Ref<Long, String>> refs) {
        return bind(refs, ref -> idsByUuid.containsKey(ref.getUuid()) ? ref.build(idsByUuid.get(ref.getUuid()), ref.getUuid()) : null);
    }

    /** The given refs that are not keys of the map, compared by identity. */
    public static <K> List<K> selectAbsentKeys(IdentityHashMap<K, ?> map, List<K> refs) {
        return refs.stream().filter(ref -> !map.containsKey(ref)).collect(Collectors.toList());
    }

    private static IdentityHashMap<Ref<Long, String>, Ref<Long, String>> bind(
            List<Ref<Long, String>> refs, Function<Ref<Long, String>, Ref<Long, String>> binder) {
        IdentityHashMap<Ref<Long, String>, Ref<Long, String>> bound = new IdentityHashMap<>();
        for (Ref<Long, String> ref : refs) {
            Ref<Long, String> boundRef = binder.apply(ref);
            if (boundRef != null) {
                bound.put(ref, boundRef);
            }
        }
        return bound;
    }
}
