// Stand-in for the desktop tool's ComponentNames (framework not in the tree; see README, stubs/ide).
package com.exe4j.controls;

public class ComponentNames {
    public static <R> R getDescription(java.awt.Component p0) { return null; }
    public static void setDescription(java.lang.String p0, java.lang.Object p1) {}
}
