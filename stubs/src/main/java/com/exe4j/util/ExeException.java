// Stand-in for the desktop tool's ExeException (framework not in the tree; see README, stubs/).
package com.exe4j.util;

public class ExeException extends Exception {
    public ExeException(String message) {
        super(message);
    }
}
