// Stand-in for the platform's BindRefIdToUuid: binds a ref keyed by id to a ref that holds its UUID too.
package com.torneno.controlpanel.persistence;

import com.torneno.type.refs.Ref;

import java.util.function.Function;

public interface BindRefIdToUuid extends Function<Ref<Long, String>, Ref<Long, String>> {
}
