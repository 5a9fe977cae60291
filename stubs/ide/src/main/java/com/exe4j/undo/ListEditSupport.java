// Stand-in for the desktop tool's ListEditSupport (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

/** Adds, removes and moves the items of an item list as edits on the window's undo manager. */
public class ListEditSupport<T> {
    private final com.install4j.gui.views.common.ItemListPanel list;
    private final com.install4j.gui.ownerView window;
    public ListEditSupport(Object owner, Object window, java.util.function.Supplier<?> state) {
        this.list = (com.install4j.gui.views.common.ItemListPanel) owner;
        this.window = (com.install4j.gui.ownerView) window;
    }
    public void add(T item) {
        int index = list.getModel().getSize();
        apply(list.describeAddedObject(item), () -> list.getModel().add(index, item), () -> list.getModel().remove(index));
    }
    public void remove(int[] indices, java.util.List items) {
        apply(list.describeRemoval(indices.length, items), () -> {
            for (int i = indices.length - 1; i >= 0; i--) list.getModel().remove(indices[i]);
        }, () -> {
            for (int i = 0; i < indices.length; i++) list.getModel().add(indices[i], items.get(i));
        });
    }
    public void moveUp(int[] indices, java.util.List items) {
        apply(list.describeMoveUp(indices.length, items), () -> {
            for (int i = 0; i < indices.length; i++) swap(indices[i] - 1);
        }, () -> {
            for (int i = indices.length - 1; i >= 0; i--) swap(indices[i] - 1);
        });
    }
    public void moveDown(int[] indices, java.util.List items) {
        apply(list.describeMoveDown(indices.length, items), () -> {
            for (int i = indices.length - 1; i >= 0; i--) swap(indices[i]);
        }, () -> {
            for (int i = 0; i < indices.length; i++) swap(indices[i]);
        });
    }
    /** Swaps the items at index and index + 1. */
    private void swap(int index) {
        Object item = list.getModel().remove(index);
        list.getModel().add(index + 1, item);
    }
    private void apply(String name, Runnable redo, Runnable undo) {
        redo.run();
        list.modified();
        window.getUndoManager().addEdit(new javax.swing.undo.AbstractUndoableEdit() {
            @Override public void undo() { super.undo(); undo.run(); list.modified(); }
            @Override public void redo() { super.redo(); redo.run(); list.modified(); }
            @Override public String getPresentationName() { return name; }
        });
    }
}
