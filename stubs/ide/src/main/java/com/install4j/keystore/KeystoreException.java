// Stand-in for the desktop tool's KeystoreException (framework not in the tree; see README, stubs/ide).
package com.install4j.keystore;

public class KeystoreException extends java.lang.Exception {
    public KeystoreException(String message) { super(message); }
    public KeystoreException() {}
}
