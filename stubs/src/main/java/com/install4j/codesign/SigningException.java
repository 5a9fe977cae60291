// Stand-in for the desktop tool's com.install4j.codesign.SigningException (code-signing library not in the tree; see README, stubs/).
package com.install4j.codesign;

public class SigningException extends Exception {
    public SigningException(String message) {
        super(message);
    }

    public SigningException(Throwable cause) {
        super(cause);
    }
}
