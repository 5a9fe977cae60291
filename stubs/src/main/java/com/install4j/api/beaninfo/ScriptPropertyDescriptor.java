// Stand-in for the installer runtime's ScriptPropertyDescriptor (see README, stubs/).
package com.install4j.api.beaninfo;

public class ScriptPropertyDescriptor {
    public static com.install4j.api.beaninfo.Install4JPropertyDescriptor create(java.lang.String p0, java.lang.Class<?> p1, java.lang.String p2, java.lang.String p3, java.lang.Class<?> p4, com.install4j.api.beaninfo.ScriptParameter[] p5) { return null; }
}
