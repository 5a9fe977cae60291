// Stand-in for the desktop tool's MediaListCellRenderer (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.media;

/** The new-item entry, then each media file by its name. */
public class MediaListCellRenderer extends com.install4j.gui.views.common.listeditor.ItemCellRenderer {
    public MediaListCellRenderer(com.install4j.gui.views.BaseView view) {}
    public java.awt.Component getListCellRendererComponent(javax.swing.JList<?> list, Object value, int index, boolean selected, boolean focus) {
        super.getListCellRendererComponent(list, value, index, selected, focus);
        setText(index == 0 ? "New media file ..." : ((com.install4j.config.media.MediaFileConfig) value).getName());
        setOpaque(selected);
        setBackground(selected ? list.getSelectionBackground() : list.getBackground());
        return this;
    }
}
