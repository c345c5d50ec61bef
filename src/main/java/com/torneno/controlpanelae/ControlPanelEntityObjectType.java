/*
 * Exposes control panel entities as one queryable object type by configuring the shared entity
 * object type base class with the control panel service, its ref class, its properties transformer
 * and its type identity. Everything type-specific is fixed in the constructor, and getTypeIds
 * recomputes the same ID from ControlPanelDesignObjectConstants.QNAME.
 */
package com.torneno.controlpanelae;

import com.torneno.controlpanel.object.ControlPanelPropertiesToDictionaryTransformer;
import com.torneno.controlpanel.services.ControlPanelService;
import com.torneno.controlpanel.type.refs.ControlPanelRefImpl;
import com.torneno.core.expr.portable.Type;
import com.torneno.core.expr.portable.cdt.ControlPanelDesignObjectConstants;
import com.torneno.object.query.EntityObjectTypeBaseImpl;
import com.torneno.object.query.ObjectQuerySpringConfig;
import com.torneno.security.user.service.UserService;
import com.torneno.suiteapi.type.TypeService;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

/**
 * Service that exposes the ControlPanel entity via the ObjectApi.
 */
public class ControlPanelEntityObjectType extends EntityObjectTypeBaseImpl {

    /**
     * Filter name this type accepts; the immutable set is shared by every instance.
     */
    private static final Set<String> validObjectTypeFilters = ImmutableSet.of("controlPanel");

    public ControlPanelEntityObjectType(ControlPanelService controlPanelService,
                                        ControlPanelPropertiesToDictionaryTransformer controlPanelPropertiesToDictionaryTransformer,
                                        TypeService typeService,
                                        UserService userService) {
        // The type ID set and the qualified name set passed here both come from the one QNAME, so
        // they describe the same type that getTypeIds reports.
        super(controlPanelService,
                ImmutableList.of(ControlPanelRefImpl.class),
                controlPanelPropertiesToDictionaryTransformer,
                typeService,
                userService,
                validObjectTypeFilters,
                Sets.newHashSet(Type.getType(ControlPanelDesignObjectConstants.QNAME).getTypeId()),
                ImmutableSet.of(ControlPanelDesignObjectConstants.QNAME),
                ObjectQuerySpringConfig.FILTER_VISITOR_COMMON
        );
    }

    @Override
    public Collection<Long> getTypeIds() {
        return ImmutableSet.of(Type.getType(ControlPanelDesignObjectConstants.QNAME).getTypeId());
    }
}
