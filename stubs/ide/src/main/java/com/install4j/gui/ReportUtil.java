// Stand-in for the desktop tool's ReportUtil (framework not in the tree; see README, stubs/ide).
package com.install4j.gui;

public class ReportUtil {
    public static <R> R formatBoolean(boolean p0) { return null; }
    public static void writeTable(java.io.PrintWriter p0, java.util.List<?> p1, boolean p2) {}
    public static void writeTree(java.io.PrintWriter p0, com.install4j.gui.views.tree.DefinitionTreeModel p1, com.install4j.gui.views.tree.DefinitionTreeRenderer p2, boolean p3) {}
}
