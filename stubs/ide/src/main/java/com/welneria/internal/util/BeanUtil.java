// Stand-in for the desktop tool's BeanUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.util;

public class BeanUtil {
    public static void copyProperties(com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig p0, com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig p1) {}
}
