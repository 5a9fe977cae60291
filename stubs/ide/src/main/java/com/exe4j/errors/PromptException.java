// Stand-in for the desktop tool's PromptException (framework not in the tree; see README, stubs/ide).
package com.exe4j.errors;

public class PromptException extends java.lang.Exception {
    public boolean isCanceled() { return false; }
    public PromptException(String message) { super(message); }
    public PromptException() {}
}
