// Stand-in for the desktop tool's LauncherWizard (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.launchers;

/** Edits a launcher in a modal dialog; here the launcher's name (field "launcherNameField"), with OK and Cancel. */
public class LauncherWizard {
    public static final String NAME_FIELD = "launcherNameField";
    public LauncherWizard(java.lang.Object p0) {}
    private com.install4j.config.launcher.Launcher _launcher = new com.install4j.config.launcher.Launcher();
    private boolean canceled;
    private boolean modified;
    public com.install4j.config.launcher.Launcher getLauncher() { return _launcher; }
    public boolean isCanceled() { return canceled; }
    public boolean isModified() { return modified; }
    public void refresh() {}
    public void setExecutableConfig(com.exe4j.config.ExecutableConfig p0) {}
    public void setLauncher(com.install4j.config.launcher.Launcher p0) { _launcher = p0; }
    /** Shows the launcher; OK writes the entered name to it, Cancel leaves it as it was. */
    public void showWizard(java.awt.Window parent) {
        javax.swing.JTextField nameField = new javax.swing.JTextField(_launcher.getName(), 30);
        nameField.setName(NAME_FIELD);
        com.welneria.internal.gui.BaseDialog dialog = new com.welneria.internal.gui.BaseDialog(parent) {
            protected javax.swing.JComponent createContentPanel() {
                javax.swing.JPanel panel = new javax.swing.JPanel(new net.miginfocom.swing.MigLayout("", "[][grow,fill]"));
                panel.add(new javax.swing.JLabel("Name:"));
                panel.add(nameField);
                return panel;
            }
        };
        dialog.setTitle("Launcher");
        dialog.setupDialog();
        dialog.setVisible(true);
        canceled = dialog.isCanceled();
        String name = nameField.getText().trim();
        modified = !canceled && !name.equals(_launcher.getName());
        if (modified) {
            _launcher.setName(name);
        }
    }
    public LauncherWizard() {}
}
