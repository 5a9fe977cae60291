// Stand-in for the desktop tool's DocLinks (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.media.wizard;

public class DocLinks {
    public static java.lang.String formatStepName(java.lang.String p0) { return ""; }
}
