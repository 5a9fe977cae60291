// Stand-in for the desktop tool's BeanInfoUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.util;

public class BeanInfoUtil {
    public static java.lang.String[] getAttribute(java.lang.Object p0, java.lang.String p1, java.lang.Object p2, java.lang.Class<?> p3) { return new java.lang.String[0]; }
}
