package com.install4j.signing;

public class SigningException extends Exception {
    public SigningException(String message) {
        super(message);
    }

    public SigningException(Throwable cause) {
        super(cause);
    }
}
