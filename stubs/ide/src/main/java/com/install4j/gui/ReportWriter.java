// Stand-in for the desktop tool's ReportWriter (framework not in the tree; see README, stubs/ide).
package com.install4j.gui;

public class ReportWriter {
    public static void endSection(java.io.PrintWriter p0) {}
    public static <R> R formatBoolean(boolean p0) { return null; }
    public static void writeSection(java.io.PrintWriter p0, java.lang.String p1, javax.swing.Icon p2) {}
    public static void writeTable(java.io.PrintWriter p0, java.lang.String[][] p1, boolean p2) {}
}
