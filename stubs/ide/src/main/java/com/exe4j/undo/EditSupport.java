// Stand-in for the desktop tool's EditSupport (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class EditSupport {
    private com.exe4j.undo.UndoManager _getUndoManager;
    public EditSupport() {}
    public EditSupport(com.exe4j.undo.UndoManager undoManager) { _getUndoManager = undoManager; }
    public com.exe4j.undo.UndoManager getUndoManager() { if (_getUndoManager == null) _getUndoManager = new com.exe4j.undo.UndoManager(); return _getUndoManager; }
}
