// Stand-in for the platform's ObjectQuerySpringConfig: only the name of the common filter visitor.
package com.torneno.object.query;

public final class ObjectQuerySpringConfig {
    public static final String FILTER_VISITOR_COMMON = "filterVisitorCommon";

    private ObjectQuerySpringConfig() { }
}
