// Stand-in for the desktop tool's UndoableCheckBox (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

/** A bound check box whose changes are edits on an undo manager (the edit support's or the window's). */
public class UndoableCheckBox extends com.exe4j.controls.BoundCheckBox {
    private final com.exe4j.undo.UndoManager undoManager;
    public UndoableCheckBox(java.lang.String text, java.util.function.Supplier<?> state, com.exe4j.undo.EditSupport editSupport) { super(text); undoManager = editSupport.getUndoManager(); }
    public UndoableCheckBox(java.lang.String text, java.util.function.Supplier<?> state, com.install4j.gui.ConfigurationView window) { super(text); undoManager = window.getUndoManager(); }
    /** Shows the model value; a change is written back and recorded, undo and redo set the value again (the manager does not record what they set). */
    @Override
    public void bind(java.util.function.Supplier<Boolean> getter, java.util.function.Consumer<Boolean> setter) {
        super.bind(getter, value -> {
            setter.accept(value);
            undoManager.addEdit(new javax.swing.undo.AbstractUndoableEdit() {
                @Override public void undo() { super.undo(); setSelected(!value); }
                @Override public void redo() { super.redo(); setSelected(value); }
                @Override public String getPresentationName() { return getText(); }
            });
        });
    }
}
