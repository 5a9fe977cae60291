// Stand-in for the desktop tool's ListEditorDialog (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.lists;

public class ListEditorDialog extends com.welneria.internal.gui.BaseDialog {
    public ListEditorDialog(java.lang.String p0, com.install4j.gui.views.common.FrameContext p1, com.install4j.gui.ownerView p2, com.install4j.gui.ownerView p3) { super((java.awt.Component) null);}
    private java.util.List<java.lang.String> _entries = new java.util.ArrayList<>();
    public java.util.List<java.lang.String> getEntries() { return _entries; }
    public void setEntries(java.util.List<?> p0) { _entries = (java.util.List) p0; }
    public ListEditorDialog() { super((java.awt.Component) null); }
}
