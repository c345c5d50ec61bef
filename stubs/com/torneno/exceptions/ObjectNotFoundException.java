// Stand-in for the platform's ObjectNotFoundException.
package com.torneno.exceptions;

public class ObjectNotFoundException extends RuntimeException {
    public ObjectNotFoundException(String message) {
        super(message);
    }
}
