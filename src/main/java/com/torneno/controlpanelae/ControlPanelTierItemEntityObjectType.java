/*
 * Exposes control panel tier items as one queryable object type by configuring the shared entity
 * object type base class with the tier item service, ControlPanelTierItemRefImpl, the tier item
 * properties transformer, its filter name and the type identity from
 * ControlPanelTierItemDesignObjectConstants.QNAME. It is built the same way as the control panel
 * object type but with tier item inputs, plus a public METRIC_SUBSYSTEM name.
 */
package com.torneno.controlpanelae;

import com.torneno.controlpanel.object.ControlPanelTierItemPropertiesToDictionaryTransformer;
import com.torneno.controlpanel.services.tier.ControlPanelTierItemService;
import com.torneno.controlpanel.type.refs.ControlPanelTierItemRefImpl;
import com.torneno.core.expr.portable.Type;
import com.torneno.core.expr.portable.cdt.ControlPanelTierItemDesignObjectConstants;
import com.torneno.object.query.EntityObjectTypeBaseImpl;
import com.torneno.object.query.ObjectQuerySpringConfig;
import com.torneno.security.user.service.UserService;
import com.torneno.suiteapi.type.TypeService;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Set;

public class ControlPanelTierItemEntityObjectType extends EntityObjectTypeBaseImpl {

    /**
     * The single filter name this type accepts; the immutable set is shared by every instance.
     */
    private static final Set<String> validObjectTypeFilters = ImmutableSet.of("controlPanelTierItem");

    public ControlPanelTierItemEntityObjectType(
            ControlPanelTierItemService controlPanelTierItemService,
            ControlPanelTierItemPropertiesToDictionaryTransformer controlPanelTierItemPropertiesToDictionaryTransformer,
            TypeService typeService,
            UserService userService) {
        super(
                controlPanelTierItemService,
                ImmutableList.of(ControlPanelTierItemRefImpl.class),
                controlPanelTierItemPropertiesToDictionaryTransformer,
                typeService,
                userService,
                validObjectTypeFilters,
                Sets.newHashSet(Type.getType(ControlPanelTierItemDesignObjectConstants.QNAME).getTypeId()),
                ImmutableSet.of(ControlPanelTierItemDesignObjectConstants.QNAME),
                ObjectQuerySpringConfig.FILTER_VISITOR_COMMON
        );
    }

    /**
     * Computes the ID on each call from the same QNAME used in the constructor, so it reports the
     * same type as the ID set given to the base class.
     */
    @Override
    public Collection<Long> getTypeIds() {
        return ImmutableSet.of(Type.getType(ControlPanelTierItemDesignObjectConstants.QNAME).getTypeId());
    }

    public static final String METRIC_SUBSYSTEM = "controlPanelTierItem";
}
