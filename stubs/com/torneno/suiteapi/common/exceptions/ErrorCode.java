// Stand-in for the platform's ErrorCode: only the code that the module raises.
package com.torneno.suiteapi.common.exceptions;

public enum ErrorCode {
    BINDING_UNRESOLVED
}
