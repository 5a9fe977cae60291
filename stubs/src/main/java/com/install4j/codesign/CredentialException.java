// Stand-in for the desktop tool's CredentialException (code-signing library not in the tree; see README, stubs/).
package com.install4j.codesign;

public class CredentialException extends Exception {
    public CredentialException(String message) {
        super(message);
    }
}
