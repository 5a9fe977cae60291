// Stand-in for the desktop tool's SimpleAction (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class SimpleAction extends com.welneria.internal.gui.BaseAction {
    private com.jidesoft.grid.Property _getSelectedProperty;
    public com.jidesoft.grid.Property getSelectedProperty() { if (_getSelectedProperty == null) _getSelectedProperty = new com.jidesoft.grid.Property(); return _getSelectedProperty; }
}
