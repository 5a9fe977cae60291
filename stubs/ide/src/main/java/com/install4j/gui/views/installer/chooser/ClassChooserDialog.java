// Stand-in for the desktop tool's ClassChooserDialog (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.chooser;

public class ClassChooserDialog extends com.welneria.internal.gui.BaseDialog {
    public ClassChooserDialog(java.awt.Window p0, com.install4j.gui.ownerView p1, java.util.List<?> p2) { super((java.awt.Component) p0);}
    public com.welneria.internal.classpath.ClassPathResource showDialog(java.lang.String p0) { return new com.welneria.internal.classpath.ClassPathResource(); }
    public ClassChooserDialog() { super((java.awt.Component) null); }
}
