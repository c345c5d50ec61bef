// Stand-in for the platform's Type: its type registry gives each QName one Type with an id of its own.
package com.torneno.core.expr.portable;

import java.util.HashMap;
import java.util.Map;
import javax.xml.namespace.QName;

public final class Type {
    private static final Map<QName, Type> TYPES = new HashMap<>();

    private final Long typeId;

    private Type(Long typeId) {
        this.typeId = typeId;
    }

    public static synchronized Type getType(QName qname) {
        return TYPES.computeIfAbsent(qname, name -> new Type(TYPES.size() + 1L));
    }

    public Long getTypeId() {
        return typeId;
    }
}
