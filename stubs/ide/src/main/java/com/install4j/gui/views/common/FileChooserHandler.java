// Stand-in for the desktop tool's FileChooserHandler (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public interface FileChooserHandler {
    default java.io.File choose(java.awt.event.ActionEvent p0) { return null; }
    default java.io.File chooseAlternative(java.awt.event.ActionEvent p0) { return null; }
    default java.io.File chooseFile(java.awt.event.ActionEvent p0) { return null; }
    default java.io.File chooseFiles(java.awt.event.ActionEvent p0) { return null; }
    default java.io.File chooseOfType(java.awt.event.ActionEvent p0, com.install4j.runtime.filechooser.FileSystemChooserType p1) { return null; }
    default boolean isChooserTypeSelectable(java.awt.event.ActionEvent p0) { return false; }
}
