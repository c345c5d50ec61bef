// Stand-in for the platform's BindRefUuidToId: binds a ref keyed by UUID to a ref that holds its id too.
package com.torneno.controlpanel.persistence;

import com.torneno.type.refs.Ref;

import java.util.function.Function;

public interface BindRefUuidToId extends Function<Ref<Long, String>, Ref<Long, String>> {
}
