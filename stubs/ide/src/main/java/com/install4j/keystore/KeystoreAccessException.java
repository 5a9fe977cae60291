// Stand-in for the desktop tool's KeystoreAccessException (framework not in the tree; see README, stubs/ide).
package com.install4j.keystore;

public class KeystoreAccessException extends java.lang.Exception {
    public KeystoreAccessException(String message) { super(message); }
    public KeystoreAccessException() {}
}
