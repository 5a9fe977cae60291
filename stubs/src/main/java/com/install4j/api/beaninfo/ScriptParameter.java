// Stand-in for the installer runtime's ScriptParameter (see README, stubs/).
package com.install4j.api.beaninfo;

/** A parameter that a script gets: its name and type. */
public class ScriptParameter {
    private final java.lang.String parameterName;
    private final java.lang.Class<?> parameterType;
    public ScriptParameter(java.lang.String parameterName, java.lang.Class<?> parameterType) {
        this.parameterName = parameterName;
        this.parameterType = parameterType;
    }
    public java.lang.String getParameterName() { return parameterName; }
    public java.lang.Class getParameterType() { return parameterType; }
}
