// Stand-in for the desktop tool's ComponentNames (framework not in the tree; see README, stubs/ide).
package com.exe4j.controls;

public class ComponentNames {
    public static java.lang.Object getDescription(javax.swing.JTextField p0) { return null; }
    public static void setDescription(java.lang.String p0, java.lang.Object p1) {}
}
