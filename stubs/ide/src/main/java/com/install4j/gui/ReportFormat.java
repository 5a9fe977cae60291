// Stand-in for the desktop tool's ReportFormat (framework not in the tree; see README, stubs/ide).
package com.install4j.gui;

public class ReportFormat {
    public static <R> R formatBoolean(boolean p0) { return null; }
}
