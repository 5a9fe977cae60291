// Stand-in for the desktop tool's CodeGalleryPanel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.script.gallery;

public class CodeGalleryPanel extends javax.swing.JPanel {
    public void setTags(java.util.Set<?> p0, java.lang.String p1) {}
}
