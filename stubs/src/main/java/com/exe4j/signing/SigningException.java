// Stand-in for the desktop tool's com.exe4j.signing.SigningException (framework not in the tree; see README, stubs/).
package com.exe4j.signing;

public class SigningException extends Exception {
    public SigningException(String message) {
        super(message);
    }

    public SigningException(Throwable cause) {
        super(cause);
    }
}
