// Stand-in for the desktop tool's EnumRadioGroup (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class EnumRadioGroup<T> {
    private javax.swing.JRadioButton _getButton;
    public javax.swing.JRadioButton getButton(java.lang.Object p0) { if (_getButton == null) _getButton = new javax.swing.JRadioButton(); return _getButton; }
    private java.lang.Object _selectedValue;
    public java.lang.Object getSelectedValue() { return _selectedValue; }
    public void setSelectedValue(java.lang.Object p0) { _selectedValue = p0; }
}
