package com.belbeno.os;

/**
 * Raised when an operating-system command or query cannot be carried out.
 */
public class OSException extends Exception {
    private static final long serialVersionUID = 1L;

    public OSException(String message, Throwable cause) {
        super(message, cause);
    }
}
