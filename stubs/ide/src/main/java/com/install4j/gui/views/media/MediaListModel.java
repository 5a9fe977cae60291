// Stand-in for the desktop tool's MediaListModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.media;

public class MediaListModel extends com.install4j.gui.views.common.listeditor.ItemListModel<com.install4j.config.media.MediaFileConfig> {
    public MediaListModel(com.install4j.gui.views.BaseView p0) {}
    public void refreshWizard() {}
    public MediaListModel() {}
}
