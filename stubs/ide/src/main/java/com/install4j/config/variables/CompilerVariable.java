// Stand-in for the desktop tool's CompilerVariable (framework not in the tree; see README, stubs/ide).
package com.install4j.config.variables;

public class CompilerVariable {
    private java.lang.Object _variableName;
    public <R> R getVariableName() { return (R) _variableName; }
    public <R> R getVariableName(boolean p0) { return getVariableName(); }
    private java.lang.Object _variableValue;
    public <R> R getVariableValue() { return (R) _variableValue; }
    public <R> R getVariableValue(boolean p0) { return getVariableValue(); }
    public void setVariableName(java.lang.Object p0) { _variableName = p0; }
    public void setVariableValue(java.lang.Object p0) { _variableValue = p0; }
}
