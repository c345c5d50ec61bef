// Stand-in for the platform's runtime exception that carries an error code and its parameters.
package com.torneno.suiteapi.common.exceptions;

import java.util.Arrays;
import java.util.List;

public class AppianRuntimeException extends RuntimeException {
    private final ErrorCode errorCode;
    private final List<Object> errorParameters;

    public AppianRuntimeException(ErrorCode errorCode, Object... errorParameters) {
        super(errorCode + ": " + Arrays.toString(errorParameters));
        this.errorCode = errorCode;
        this.errorParameters = Arrays.asList(errorParameters);
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public List<Object> getErrorParameters() {
        return errorParameters;
    }
}
