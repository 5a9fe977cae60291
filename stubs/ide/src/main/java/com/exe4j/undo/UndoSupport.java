// Stand-in for the desktop tool's UndoSupport (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class UndoSupport implements com.exe4j.undo.UndoHandler {
    private com.exe4j.undo.UndoManager _getUndoManager;
    public UndoSupport(com.exe4j.undo.UndoManager undoManager) { _getUndoManager = undoManager; }
    public com.exe4j.undo.UndoManager getUndoManager() { if (_getUndoManager == null) _getUndoManager = new com.exe4j.undo.UndoManager(); return _getUndoManager; }
    public boolean isLogging() { return false; }
    /** Adds the edit to the undo manager. */
    public void postEdit(java.lang.Object edit) { getUndoManager().addEdit(edit); }
}
