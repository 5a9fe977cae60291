// Stand-in for the desktop tool's MediaListModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.media;

import com.install4j.config.media.MediaFileConfig;

/** The project's media files after the new-item entry at index 0; a new one is named by the user (the media wizard is not in the tree). */
public class MediaListModel extends com.install4j.gui.views.common.listeditor.ItemListModel<com.install4j.config.media.MediaFileConfig> {
    private final com.install4j.gui.views.BaseView view;
    public MediaListModel(com.install4j.gui.views.BaseView view) { this.view = view; }
    private java.util.List<MediaFileConfig> getEntries() { return view.getFrame().getConfig().getMediaFiles().getEntries(); }
    public int getSize() { return 1 + getEntries().size(); }
    public MediaFileConfig getElementAt(int index) { return index == 0 ? null : getEntries().get(index - 1); }
    /** Asks for the new media file's name and adds it. */
    public void newItem() {
        String name = javax.swing.JOptionPane.showInputDialog(view, "Name of the new media file:", "New Media File", javax.swing.JOptionPane.PLAIN_MESSAGE);
        if (name == null || name.isBlank()) return;
        MediaFileConfig mediaFile = new MediaFileConfig();
        mediaFile.setName(name.trim());
        getEntries().add(mediaFile);
        fireIntervalAdded(this, getEntries().size(), getEntries().size());
        view.getFrame().setModified(true);
    }
    public void refreshWizard() {}
}
