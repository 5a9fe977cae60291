// Stand-in for the desktop tool's ChooserUtil (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class ChooserUtil {
    public static java.io.File chooseDirectory(com.install4j.gui.ownerView p0, java.lang.Object p1, java.lang.String p2) { return choose(p0, p1, p2, null, null, true); }
    public static java.io.File chooseFile(com.install4j.gui.ownerView p0, java.lang.Object p1, java.lang.String p2, java.lang.String[] p3, java.lang.String p4, java.lang.Object p5, java.lang.Object p6, boolean p7, boolean p8) { return choose(p0, p1, p2, p3, p4, false); }
    public static javax.swing.JButton createBrowseButton() { return new javax.swing.JButton(); }
    public static javax.swing.JPanel createFieldPanel(java.awt.Component p0, java.awt.Component p1) { javax.swing.JPanel panel = new javax.swing.JPanel(new java.awt.BorderLayout()); panel.add(p0); if (p1 != null) panel.add(p1, java.awt.BorderLayout.EAST); return panel; }

    /**
     * A plain JFileChooser over the parent, starting in startDirectory (a File or a path; none:
     * the user's home), offering the extensions (none or "*": all files); the chosen file, or null when
     * the user cancels.
     */
    public static java.io.File choose(java.awt.Component parent, java.lang.Object startDirectory, java.lang.String title, java.lang.String[] extensions, java.lang.String description, boolean directories) {
        javax.swing.JFileChooser chooser = new javax.swing.JFileChooser(startDirectory == null || startDirectory.toString().isEmpty() ? null : new java.io.File(startDirectory.toString()));
        chooser.setDialogTitle(title);
        chooser.setFileSelectionMode(directories ? javax.swing.JFileChooser.DIRECTORIES_ONLY : javax.swing.JFileChooser.FILES_ONLY);
        if (extensions != null && extensions.length > 0 && !java.util.Arrays.asList(extensions).contains("*")) {
            chooser.setFileFilter(new javax.swing.filechooser.FileNameExtensionFilter(description, extensions));
        }
        return chooser.showOpenDialog(parent) == javax.swing.JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }
}
