// Stand-in for the desktop tool's BeanCopier (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.util;

public class BeanCopier {
    /** Copies the bean's properties into the other bean (see BeanUtil.copyProperties). */
    public static void copy(java.lang.Object source, java.lang.Object target) { BeanUtil.copyProperties(source, target); }
}
