// Stand-in for the platform's SecurityEscalator: the platform runs the action as administrator; here it just runs it.
package com.torneno.security.auth;

import java.util.function.Supplier;

public class SecurityEscalator {
    public <T> T runAsAdmin(Supplier<T> action) {
        return action.get();
    }
}
