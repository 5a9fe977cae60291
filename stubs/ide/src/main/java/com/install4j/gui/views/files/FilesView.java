// Stand-in for the desktop tool's FilesView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.files;

public class FilesView {
    public void refresh(boolean p0) {}
}
