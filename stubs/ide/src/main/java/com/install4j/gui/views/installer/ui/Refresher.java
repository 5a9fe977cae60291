// Stand-in for the desktop tool's Refresher (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.ui;

public class Refresher {
    public void refresh() {}
}
