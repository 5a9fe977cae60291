package com.install4j.signing;

public class WrongPasswordException extends Exception {
    public WrongPasswordException(String message, Throwable cause) {
        super(message, cause);
    }
}
