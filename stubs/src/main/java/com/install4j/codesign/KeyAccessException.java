// Stand-in for the desktop tool's KeyAccessException (code-signing library not in the tree; see README, stubs/).
package com.install4j.codesign;

public class KeyAccessException extends Exception {
    public KeyAccessException(String message) {
        super(message);
    }
}
