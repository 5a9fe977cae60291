// Stand-in for the desktop tool's ItemCellRenderer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common.listeditor;

public class ItemCellRenderer extends com.install4j.gui.views.listeditor.ListItemCellRenderer {
    public ItemCellRenderer() {}
    public ItemCellRenderer(com.install4j.gui.views.BaseView view) { super(view); }
}
