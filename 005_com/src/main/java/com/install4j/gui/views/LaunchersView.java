/*
 * Provides the Launchers section as an editable list of LauncherConfig items. It fills in the
 * generic list panel's hooks: item wording, mnemonic, the list model and cell renderer types, the
 * icons for the new-item action, and an index derived from the project config. On deactivation it
 * asks its model to refresh the wizard.
 */
package com.install4j.gui.views;

import com.install4j.MessageDialogs;
import com.install4j.config.ProjectConfig;
import com.install4j.config.launcher.LauncherConfig;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.listeditor.EditableListPanel;
import com.install4j.gui.views.common.listeditor.ItemCellRenderer;
import com.install4j.gui.views.common.listeditor.ItemListModel;
import com.install4j.gui.views.launchers.LauncherListCellRenderer;
import com.install4j.gui.views.launchers.LauncherListModel;

import javax.swing.Icon;

public class LaunchersView extends EditableListPanel<LauncherConfig> {
    public static final String TITLE = "Launchers";
    
    private static final Icon SMALL_ICON = MessageDialogs.loadIcon("launcher_16.png");
    private static final Icon LARGE_ICON = MessageDialogs.loadIcon("launcher_32.png");
    private static final Icon NEW_LARGE_ICON = MessageDialogs.loadIcon("new_launcher_32.png");
    private static final Icon NEW_SMALL_ICON = MessageDialogs.loadIcon("new_launcher_16.png");

    private static final String HELP_TOPIC_KEY = "install4j.concepts.launchers";

    public LaunchersView(ownerView frame) {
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

    /**
     * Text shown for this step; it tells the user that the list can be reordered by drag and drop.
     */
    @Override
    public String getDescription() {
        return "In this step, you can configure one or more executables to launch your application. " +
                "Use drag and drop to reorder your launchers in the list.";
    }

    /**
     * Item name, label and title are the wording hooks the generic list panel uses for this item
     * type.
     */
    @Override
    protected String getItemName() {
        return "launcher";
    }

    @Override
    protected String getItemLabel() {
        return "Launcher";
    }

    @Override
    protected String getItemTitle() {
        return "Launcher";
    }

    @Override
    protected char getMnemonic() {
        return 'L';
    }

    /**
     * The model is always a LauncherListModel, and setActive later casts getItemModel() back to
     * that type.
     */
    @Override
    protected ItemListModel<LauncherConfig> createModel() {
        return new LauncherListModel(this);
    }

    @Override
    protected ItemCellRenderer createCellRenderer() {
        return new LauncherListCellRenderer(this);
    }

    /**
     * Returns the number of launcher entries in the given config, which is one past the last valid
     * index. With three launchers it returns 3; with none it returns 0.
     */
    @Override
    protected int indexOf(ProjectConfig level) {
        return level.getLaunchers().getEntries().size();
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
        // The cast to LauncherListModel holds as long as getItemModel returns the model built by
        // createModel. The refresh runs only when the view is being deactivated.
        super.setActive(active);
        if (!active) {
            ((LauncherListModel) getItemModel()).refreshWizard();
        }
    }

}
