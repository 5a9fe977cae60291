// Stand-in for the desktop tool's ApplicationException (framework not in the tree; see README, stubs/).
package com.exe4j.common;

public class ApplicationException extends RuntimeException {
    public ApplicationException(String message) {
        super(message);
    }
}
