// Stand-in for the desktop tool's ModuleListAction (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.modules;

/** An action that shows a list of module names in a dialog. */
public abstract class ModuleListAction extends javax.swing.AbstractAction {
    private final String title;
    private final String label;

    public ModuleListAction(String name, String title, String label) {
        super(name);
        this.title = title;
        this.label = label;
    }

    public abstract java.util.List<String> loadModuleNames();

    /** The JDK the modules are read from; the stand-in resolver finds none. */
    protected com.install4j.jdk.JdkResolver.ResolvedJdk resolveJdk() { return com.install4j.jdk.JdkResolver.resolve(null, null); }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        java.util.List<String> names = loadModuleNames();
        if (names == null) ModuleWarnings.showNoModulesFound();
        else com.install4j.MessageDialogs.showMessage(e.getSource(), title, label + "\n" + String.join("\n", names), 1);
    }
}
