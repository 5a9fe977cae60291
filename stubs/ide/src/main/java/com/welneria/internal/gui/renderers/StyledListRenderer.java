// Stand-in for the desktop tool's StyledListRenderer (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.renderers;

public class StyledListRenderer extends com.jidesoft.swing.StyledLabel implements javax.swing.ListCellRenderer<Object>, com.welneria.internal.gui.renderers.ListRenderer {
    public void clearStyleRanges() {}
    protected void customizeStyledLabel(javax.swing.JList<?> list, Object value, int index, boolean selected, boolean focus) {}
    public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value, int index, boolean selected, boolean focus) {
        setText(String.valueOf(value));
        setOpaque(true);
        setBackground(selected ? list.getSelectionBackground() : list.getBackground());
        setForeground(selected ? list.getSelectionForeground() : list.getForeground());
        customizeStyledLabel(list, value, index, selected, focus);
        return this;
    }
}
