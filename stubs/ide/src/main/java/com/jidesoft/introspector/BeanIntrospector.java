// Stand-in for the desktop tool's BeanIntrospector (framework not in the tree; see README, stubs/ide).
package com.jidesoft.introspector;

public class BeanIntrospector {
    public BeanIntrospector(java.lang.Class<?> p0, java.lang.Object p1) {}
    public BeanIntrospector() {}
}
