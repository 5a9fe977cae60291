// Stand-in for the desktop tool's ResourceChooserDialog (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.chooser;

/**
 * Chooses a resource of the custom code. The custom code step is not in the tree, so the resource is asked for by its
 * path on the class path; one that the dialog's filter leaves out is refused.
 */
public class ResourceChooserDialog extends com.welneria.internal.gui.BaseDialog {
    public ResourceChooserDialog(java.awt.Window p0, com.install4j.gui.ownerView p1) { super((java.awt.Component) p0);}
    protected void addInfoComponents(javax.swing.JPanel p0) {}
    protected com.welneria.internal.classpath.ResourceFilter createResourceFilter() { return new com.welneria.internal.classpath.ResourceFilter(); }
    protected java.lang.String getListLabel() { return "Resource path:"; }
    /** The dialog asks for a path and shows no list. */
    public <R> R getResourceList() { return null; }
    /** The resource the user names and the filter includes; null when the user cancels. */
    public com.welneria.internal.classpath.ClassPathResource showDialog(java.lang.String title) {
        return ask(title, getListLabel(), path -> {
            com.welneria.internal.classpath.ClassPathResource resource = new com.welneria.internal.classpath.ClassPathResource(path);
            return createResourceFilter().isIncluded(resource) ? resource : null;
        });
    }
    interface Lookup { com.welneria.internal.classpath.ClassPathResource find(String name) throws Exception; }
    /** Asks until the lookup finds what the user names, or the user cancels. */
    com.welneria.internal.classpath.ClassPathResource ask(String title, String label, Lookup lookup) {
        while (true) {
            String name = javax.swing.JOptionPane.showInputDialog(getOwner(), label, title, javax.swing.JOptionPane.PLAIN_MESSAGE);
            if (name == null || name.isBlank()) return null;
            com.welneria.internal.classpath.ClassPathResource found;
            try {
                found = lookup.find(name.trim());
            } catch (Exception | LinkageError e) {
                found = null;
            }
            if (found != null) return found;
            javax.swing.JOptionPane.showMessageDialog(getOwner(), name.trim() + " is not on the class path or does not fit.", title, javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }
    public ResourceChooserDialog() { super((java.awt.Component) null); }
}
