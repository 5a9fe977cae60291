// Stand-in for the desktop tool's VariableException (framework not in the tree; see README, stubs/ide).
package com.exe4j.variables;

public class VariableException extends java.lang.Exception {
    public VariableException(String message) { super(message); }
    public VariableException() {}
}
