// Stand-in for the installer runtime's ScriptParameter (see README, stubs/).
package com.install4j.api.beaninfo;

public class ScriptParameter {
    public ScriptParameter(java.lang.String p0, java.lang.Class<?> p1) {}
    public <R> R getParameterName() { return null; }
    public java.lang.Class getParameterType() { return null; }
    public ScriptParameter() {}
}
