// Stand-in for the desktop tool's TypeRequirement (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.classpath;

public class TypeRequirement<T> {
    public static <R> R of(java.lang.Class<?> p0, java.lang.Object p1) { return null; }
    public static class Kind {
        public static final java.lang.Object INTERFACE = null;
    }
}
