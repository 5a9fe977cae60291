// Stand-in for the desktop tool's OwnerAction (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.views.actions;

/** An action of the component that owns it. */
public class OwnerAction<T> extends com.welneria.internal.gui.BaseAction {
    private T owner;
    @SuppressWarnings("unchecked")
    public OwnerAction(com.install4j.gui.views.installer.beans.Editor owner) { this.owner = (T) owner; }
    public T getOwner() { return owner; }
    public OwnerAction() {}
}
