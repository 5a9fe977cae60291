// Stand-in for the desktop tool's VariableResolver (framework not in the tree; see README, stubs/ide).
package com.exe4j.variables;

public class VariableResolver {
    /** A resolved value as text. */
    public java.lang.String toText(java.lang.Object value) { return java.lang.String.valueOf(value); }
    public String resolve(String text) throws com.exe4j.variables.VariableException { return text; }
}
