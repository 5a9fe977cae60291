// Stand-in for the desktop tool's FieldLabels (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public class FieldLabels {
    public static <R> R label(java.lang.String p0) { return null; }
    public static java.lang.String label(java.lang.String p0, com.exe4j.binding.ConfigTextField p1) { return ""; }
}
