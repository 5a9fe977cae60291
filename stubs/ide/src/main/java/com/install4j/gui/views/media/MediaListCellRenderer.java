// Stand-in for the desktop tool's MediaListCellRenderer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.media;

public class MediaListCellRenderer extends com.install4j.gui.views.common.listeditor.ItemCellRenderer {
    public MediaListCellRenderer(com.install4j.gui.views.BaseView p0) {}
    public MediaListCellRenderer() {}
}
