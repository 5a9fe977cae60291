// Stand-in for the desktop tool's MergedProjectDialog (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.mergedprojects;

public class MergedProjectDialog extends com.welneria.internal.gui.BaseDialog {
    public MergedProjectDialog(com.welneria.internal.gui.lists.editor.AbstractListEditor p0) { super((java.awt.Component) null);}
    public boolean isModified() { return false; }
    public void setMergedProject(com.install4j.config.merge.MergedProject p0) {}
    public MergedProjectDialog() { super((java.awt.Component) null); }
}
