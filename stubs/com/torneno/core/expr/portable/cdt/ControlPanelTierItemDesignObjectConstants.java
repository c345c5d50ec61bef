// Stand-in for the platform's ControlPanelTierItemDesignObjectConstants: the tier item type's QName.
package com.torneno.core.expr.portable.cdt;

import javax.xml.namespace.QName;

public final class ControlPanelTierItemDesignObjectConstants {
    public static final QName QNAME = new QName("urn:com:torneno:types:designobject", "ControlPanelTierItem");

    private ControlPanelTierItemDesignObjectConstants() { }
}
