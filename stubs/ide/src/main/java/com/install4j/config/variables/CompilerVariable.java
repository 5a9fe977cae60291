// Stand-in for the desktop tool's CompilerVariable (framework not in the tree; see README, stubs/ide).
package com.install4j.config.variables;

public class CompilerVariable {
    public java.lang.Object getVariableName(boolean p0) { return null; }
    public java.lang.Object getVariableValue(boolean p0) { return null; }
    public void setVariableName(java.lang.Object p0) {}
    public void setVariableValue(java.lang.Object p0) {}
}
