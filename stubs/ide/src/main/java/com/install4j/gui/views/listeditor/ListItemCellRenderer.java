// Stand-in for the desktop tool's ListItemCellRenderer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.listeditor;

public class ListItemCellRenderer extends com.welneria.internal.gui.renderers.StyledListRenderer {
    public void setDropIndicatorItem(com.install4j.config.ListItemConfig p0) {}
}
