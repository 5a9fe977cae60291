// Stand-in for the desktop tool's ConfigurationView (framework not in the tree; see README, stubs/ide).
package com.install4j.gui;

public class ConfigurationView extends com.install4j.gui.ownerView {
    public void addListener(java.awt.Component p0) {}
    private com.exe4j.undo.UndoSupport _getUndoSupport;
    public com.exe4j.undo.UndoSupport getUndoSupport() { if (_getUndoSupport == null) _getUndoSupport = new com.exe4j.undo.UndoSupport(getUndoManager()); return _getUndoSupport; }
}
