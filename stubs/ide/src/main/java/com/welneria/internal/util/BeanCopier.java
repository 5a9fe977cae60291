// Stand-in for the desktop tool's BeanCopier (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.util;

public class BeanCopier {
    public static void copy(java.lang.Object p0, java.lang.Object p1) {}
}
