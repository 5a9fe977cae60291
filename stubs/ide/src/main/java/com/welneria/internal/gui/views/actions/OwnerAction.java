// Stand-in for the desktop tool's OwnerAction (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.views.actions;

public class OwnerAction<T> extends com.welneria.internal.gui.BaseAction {
    public OwnerAction(com.install4j.gui.views.installer.beans.Editor p0) {}
    public T getOwner() { return null; }
    public OwnerAction() {}
}
