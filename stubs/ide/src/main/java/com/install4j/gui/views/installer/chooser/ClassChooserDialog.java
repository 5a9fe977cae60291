// Stand-in for the desktop tool's ClassChooserDialog (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.chooser;

/** Chooses a class of the custom code by its name (see ResourceChooserDialog); one that misses a required type is refused. */
public class ClassChooserDialog extends ResourceChooserDialog {
    private final java.util.List<com.welneria.internal.classpath.TypeRequirement<?>> requirements;
    @SuppressWarnings("unchecked")
    public ClassChooserDialog(java.awt.Window p0, com.install4j.gui.ownerView p1, java.util.List<?> p2) { super(p0, p1); requirements = (java.util.List<com.welneria.internal.classpath.TypeRequirement<?>>) p2; }
    public com.welneria.internal.classpath.ClassPathResource showDialog(java.lang.String title) {
        return ask(title, "Class name:", name -> {
            Class<?> chosen = Class.forName(name, false, ClassChooserDialog.class.getClassLoader());
            return requirements.stream().allMatch(requirement -> requirement.isMetBy(chosen)) ? new com.welneria.internal.classpath.ClassPathResource(name.replace('.', '/') + ".class") : null;
        });
    }
}
