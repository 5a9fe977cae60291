// Stand-in for the desktop tool's GroupDialog (framework not in the tree; see README, stubs/ide).
package com.install4j.config.beans;

public class GroupDialog extends com.welneria.internal.gui.BaseDialog {
    public GroupDialog(java.lang.Object p0, com.install4j.runtime.beans.groups.Group p1) { super((java.awt.Component) null);}
    public GroupDialog() { super((java.awt.Component) null); }
}
