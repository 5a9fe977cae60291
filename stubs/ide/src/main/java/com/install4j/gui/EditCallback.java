// Stand-in for the desktop tool's EditCallback (framework not in the tree; see README, stubs/ide).
package com.install4j.gui;

public class EditCallback {
    public boolean isShowIds() { return false; }
}
