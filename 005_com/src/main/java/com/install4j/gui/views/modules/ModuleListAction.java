// Stand-in for the desktop tool's ModuleListAction (framework not in the tree; it resolves JDKs through this
// module's JdkResolver, so it is here and not in stubs/ide; see README).
package com.install4j.gui.views.modules;

/** An action that shows a list of module names in a dialog; the subclass names the JDK. */
public abstract class ModuleListAction extends javax.swing.AbstractAction {
    private final String title;
    private final String label;

    public ModuleListAction(String name, String title, String label) {
        super(name);
        this.title = title;
        this.label = label;
    }

    public abstract java.util.List<String> loadModuleNames();

    /** The JDK the modules are read from. */
    protected abstract com.install4j.jdk.JdkResolver.ResolvedJdk resolveJdk();

    public void actionPerformed(java.awt.event.ActionEvent e) {
        java.util.List<String> names = loadModuleNames();
        if (names == null) {
            ModuleWarnings.showNoModulesFound();
        } else {
            javax.swing.JList<String> list = new javax.swing.JList<>(names.toArray(new String[0]));
            list.setName("moduleList");
            javax.swing.JScrollPane scrollPane = new javax.swing.JScrollPane(list);
            scrollPane.setPreferredSize(new java.awt.Dimension(300, 400));
            javax.swing.JOptionPane.showMessageDialog((java.awt.Component) e.getSource(), new Object[]{label, scrollPane}, title, javax.swing.JOptionPane.INFORMATION_MESSAGE);
        }
    }
}
