// Stand-in for the platform's EntityObjectTypeBaseImpl: keeps the service, ref types, transformer, filters and type ids that an object type hands it for the object query API.
package com.torneno.object.query;

import com.torneno.security.user.service.UserService;
import com.torneno.suiteapi.type.TypeService;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import javax.xml.namespace.QName;

public abstract class EntityObjectTypeBaseImpl {
    private final Object service;
    private final List<Class<?>> refTypes;
    private final Object transformer;
    private final Set<String> objectTypeFilters;
    private final Set<Long> typeIds;

    protected EntityObjectTypeBaseImpl(Object service, List<Class<?>> refTypes, Object transformer,
                                       TypeService typeService, UserService userService, Set<String> objectTypeFilters,
                                       Set<Long> typeIds, Set<QName> qnames, String filterVisitor) {
        this.service = service;
        this.refTypes = refTypes;
        this.transformer = transformer;
        this.objectTypeFilters = objectTypeFilters;
        this.typeIds = typeIds;
    }

    public Object getService() {
        return service;
    }

    public List<Class<?>> getRefTypes() {
        return refTypes;
    }

    public Object getTransformer() {
        return transformer;
    }

    public Set<String> getObjectTypeFilters() {
        return objectTypeFilters;
    }

    public Collection<Long> getTypeIds() {
        return typeIds;
    }
}
