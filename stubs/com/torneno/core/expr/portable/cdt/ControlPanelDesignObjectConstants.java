// Stand-in for the platform's ControlPanelDesignObjectConstants: the control panel type's QName.
package com.torneno.core.expr.portable.cdt;

import javax.xml.namespace.QName;

public final class ControlPanelDesignObjectConstants {
    public static final QName QNAME = new QName("urn:com:torneno:types:designobject", "ControlPanel");

    private ControlPanelDesignObjectConstants() { }
}
