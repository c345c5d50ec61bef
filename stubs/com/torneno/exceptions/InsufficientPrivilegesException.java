// Stand-in for the platform's InsufficientPrivilegesException.
package com.torneno.exceptions;

public class InsufficientPrivilegesException extends RuntimeException {
    public InsufficientPrivilegesException(String message) {
        super(message);
    }
}
