// Stand-in for the desktop tool's EditContext (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public interface EditContext extends com.exe4j.undo.UndoState, com.exe4j.undo.EditState {
    default void activate() {}
    default <R> R getEditedObject() { return null; }
    default void restoreState() {}
    default void saveState() {}
}
