/*
 * Provides the Media section as an editable list of MediaFileConfig items. It fills in the generic
 * list panel's hooks in the same way as the launcher list. Validation also requires at least one
 * media file before the base checks run. On deactivation it asks its model to refresh the wizard.
 */
package com.install4j.gui.views;

import com.install4j.MessageDialogs;
import com.install4j.config.ProjectConfig;
import com.install4j.config.media.MediaFileConfig;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.listeditor.EditableListPanel;
import com.install4j.gui.views.common.listeditor.ItemCellRenderer;
import com.install4j.gui.views.common.listeditor.ItemListModel;
import com.install4j.gui.views.media.MediaListCellRenderer;
import com.install4j.gui.views.media.MediaListModel;

import javax.swing.Icon;

public class MediaView extends EditableListPanel<MediaFileConfig> {
    public static final String TITLE = "Media";

    private static final Icon SMALL_ICON = MessageDialogs.loadIcon("media_16.png");
    private static final Icon LARGE_ICON = MessageDialogs.loadIcon("media_32.png");
    private static final Icon NEW_LARGE_ICON = MessageDialogs.loadIcon("new_media_32.png");
    private static final Icon NEW_SMALL_ICON = MessageDialogs.loadIcon("new_media_16.png");

    private static final String HELP_TOPIC_KEY = "install4j.concepts.mediaFiles";

    public MediaView(ownerView frame) {
        super(frame);
    }

    @Override
    public String getTitle() {
        return TITLE;
    }

    @Override
    public Icon getIcon(boolean large) {
        return large ? LARGE_ICON : SMALL_ICON;
    }

    @Override
    public String getHelpTopic() {
        return HELP_TOPIC_KEY;
    }

    @Override
    public boolean validateInput() {
        if (getFrame().getConfig().getMediaFiles().getEntries().isEmpty()) {
            getItemList().setSelectedIndex(0);
            showValidationError("Please define at least one media file.", getItemList());
            return false;
        }
        return super.validateInput();
    }

    @Override
    public String getDescription() {
        return "In this step, you can configure media files for various platforms to distribute your application. " +
                "Use drag and drop to reorder your media files in the list.";
    }

    @Override
    protected String getItemName() {
        return "media file";
    }

    @Override
    protected String getItemLabel() {
        return "Media";
    }

    @Override
    protected String getItemTitle() {
        return "Media";
    }

    @Override
    protected char getMnemonic() {
        return 'M';
    }

    @Override
    protected ItemListModel<MediaFileConfig> createModel() {
        return new MediaListModel(this);
    }

    @Override
    protected ItemCellRenderer createCellRenderer() {
        return new MediaListCellRenderer(this);
    }

    /**
     * Always returns 0, whatever the config holds, so the project's media entries have no effect
     * on this value.
     */
    @Override
    protected int indexOf(ProjectConfig level) {
        return 0;
    }

    @Override
    protected Icon getNewLargeIcon() {
        return NEW_LARGE_ICON;
    }

    @Override
    protected Icon getNewSmallIcon() {
        return NEW_SMALL_ICON;
    }

    @Override
    public void setActive(boolean active) {
        // Deactivation refreshes the wizard through the model, which is cast back to the
        // MediaListModel that createModel builds; activation does nothing extra.
        super.setActive(active);
        if (!active) {
            ((MediaListModel) getItemModel()).refreshWizard();
        }
    }
}
