// Stand-in for the desktop tool's CodeSigningException (code-signing library not in the tree; see README, stubs/).
package com.install4j.codesign;

public class CodeSigningException extends Exception {
    public CodeSigningException(String message) {
        super(message);
    }
}
