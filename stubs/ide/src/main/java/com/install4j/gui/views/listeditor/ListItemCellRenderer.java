// Stand-in for the desktop tool's ListItemCellRenderer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.listeditor;

/** Renders an item list's cells; the empty first cell is the view's new-item entry ("New Launcher"). */
public class ListItemCellRenderer extends com.welneria.internal.gui.renderers.StyledListRenderer {
    private com.install4j.gui.views.BaseView view;
    public ListItemCellRenderer() {}
    public ListItemCellRenderer(com.install4j.gui.views.BaseView view) { this.view = view; }
    public void setDropIndicatorItem(com.install4j.config.ListItemConfig p0) {}
    public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value, int index, boolean selected, boolean focus) {
        super.getListCellRendererComponent(list, value, index, selected, focus);
        if (value == null && index == 0 && view != null) {
            setText(view.getNewItemText());
        }
        return this;
    }
}
