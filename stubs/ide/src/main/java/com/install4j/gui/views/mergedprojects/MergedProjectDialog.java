// Stand-in for the desktop tool's MergedProjectDialog (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.mergedprojects;

import com.install4j.config.merge.MergedProject;

/** Asks for the file of a merged project; OK stores it in the project given. */
public class MergedProjectDialog extends com.welneria.internal.gui.BaseDialog {
    public static final String FILE_FIELD = "mergedProjectFile";
    private final javax.swing.JTextField fileField = new javax.swing.JTextField(30);
    private MergedProject mergedProject;
    private boolean modified;
    public MergedProjectDialog(com.welneria.internal.gui.lists.editor.AbstractListEditor editor) {
        super(editor);
        setTitle("Merged Project");
        fileField.setName(FILE_FIELD);
        setupDialog();
    }
    protected javax.swing.JComponent createContent() {
        javax.swing.JPanel panel = new javax.swing.JPanel(new net.miginfocom.swing.MigLayout("", "[][grow,fill]"));
        panel.add(new javax.swing.JLabel("Project file:"));
        panel.add(fileField);
        return panel;
    }
    public void setMergedProject(MergedProject mergedProject) {
        this.mergedProject = mergedProject;
        fileField.setText(mergedProject.getFileName());
        modified = false;
    }
    protected void onOk() {
        modified = !fileField.getText().equals(mergedProject.getFileName());
        mergedProject.setFileName(fileField.getText());
        super.onOk();
    }
    public boolean isModified() { return modified; }
}
