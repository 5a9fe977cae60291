// Stand-in for the desktop tool's CompilerVariable (framework not in the tree; see README, stubs/ide).
package com.install4j.config.variables;

/** A compiler variable of the project: its name and value (the flag of the getters asks for the resolved text; both are kept as typed). */
public class CompilerVariable {
    private String variableName;
    private String variableValue;
    public String getVariableName() { return variableName; }
    public String getVariableName(boolean resolved) { return getVariableName(); }
    public String getVariableValue() { return variableValue; }
    public String getVariableValue(boolean resolved) { return getVariableValue(); }
    public void setVariableName(String name) { variableName = name; }
    public void setVariableValue(String value) { variableValue = value; }
}
