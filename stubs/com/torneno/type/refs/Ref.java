// Stand-in for the platform's Ref: a reference to a platform object by id, by UUID or both.
package com.torneno.type.refs;

public interface Ref<I, U> {
    I getId();

    U getUuid();

    /** A new ref of the same kind holding the given id and UUID. */
    Ref<I, U> build(I id, U uuid);
}
