// Stand-in for the desktop tool's ListUndoSupport (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class ListUndoSupport<T> {
    public ListUndoSupport(com.welneria.internal.gui.lists.editor.AbstractListEditor p0, com.install4j.gui.ownerView p1, java.lang.Object p2) {}
    public void itemAdded(com.install4j.config.merge.MergedProject p0) {}
    public void itemEdited(com.install4j.config.merge.MergedProject p0, java.lang.String p1) {}
    public void itemsEnabledChanged(int[] p0, java.util.List p1, boolean p2) {}
    public void itemsMovedDown(int[] p0, java.util.List p1) {}
    public void itemsMovedUp(int[] p0, java.util.List p1) {}
    public void itemsRemoved(int[] p0, java.util.List p1) {}
    public ListUndoSupport() {}
}
