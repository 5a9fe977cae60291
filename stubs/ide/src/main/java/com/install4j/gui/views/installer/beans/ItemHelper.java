// Stand-in for the desktop tool's ItemHelper (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class ItemHelper {
    public static java.util.List getChildren(com.install4j.gui.views.installer.beans.Item p0) { return p0.getChildren(); }
}
