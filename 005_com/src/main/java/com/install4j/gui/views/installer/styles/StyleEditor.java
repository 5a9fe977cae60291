/*
 * Edits the styles table, with two row renderers: one for style settings and one for options such
 * as groups, chosen per row by getComponentFor. It adds a set-default action and a reset action to
 * the toolbar, and a popup with add-style and add-group items. Changing the default style or
 * resetting all styles changes the ProjectConfig, then pushes an undo task onto the step's undo
 * queue, then refreshes or rebuilds the view. The row renderers exist only after createComponents,
 * and the two actions only after createActions, so methods that use them depend on those having
 * run.
 */
package com.install4j.gui.views.installer.styles;

import com.install4j.gui.views.common.IdDisplayMode;
import com.welneria.internal.gui.ConfirmButtons;
import com.welneria.internal.gui.buttons.ButtonAssignments;
import com.welneria.internal.gui.buttons.ButtonBar;
import com.welneria.internal.gui.table.RowComponent;
import com.exe4j.undo.UndoManager;
import com.install4j.MessageDialogs;
import com.install4j.api.beans.Bean;
import com.install4j.api.styles.Style;
import com.install4j.config.ConfigManager;
import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.GroupDialog;
import com.install4j.config.beans.ItemType;
import com.install4j.config.beans.Option;
import com.install4j.config.beans.Scope;
import com.install4j.config.beans.Setting;
import com.install4j.config.beans.StyleSetting;
import com.install4j.config.options.DisplayOptions;
import com.install4j.gui.views.installer.beans.ConfigStep;
import com.install4j.gui.views.installer.beans.Editor;
import com.install4j.gui.views.installer.beans.Item;
import com.install4j.gui.views.installer.beans.ItemFactory;
import com.install4j.gui.views.installer.beans.ItemTransferHandler;
import com.install4j.gui.views.installer.beans.editors.RowEditor;
import com.install4j.gui.views.installer.pages.PageType;
import com.install4j.gui.views.installer.styles.actions.ResetStylesAction;
import com.install4j.gui.views.installer.styles.actions.SetDefaultStyleAction;
import com.install4j.gui.views.installer.styles.tasks.ApplyStyleTask;
import com.install4j.gui.views.installer.styles.tasks.ResetStylesTask;
import com.install4j.runtime.beans.groups.Group;
import com.install4j.runtime.beans.groups.StyleGroup;
import com.install4j.runtime.beans.styles.FormStyle;
import com.jidesoft.grid.ExpandableRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class StyleEditor extends Editor implements IdDisplayMode {
    /**
     * These names are set on the popup items through nameMenuItem, so the items can be found by
     * component name.
     */
    public static final String ADD_CONFIGURABLE_STYLE_MENU_ITEM = "addConfigurableStyleMenuItem";
    public static final String ADD_GROUP_MENU_ITEM = "addGroupMenuItem";
    /**
     * Renderer for StyleSetting rows; it is also handed this editor so it can read the project's
     * default style id.
     */
    private StyleRow styleRow;
    private StyleNameRow nameRow;
    /**
     * Fixed two-element list built with Arrays.asList in createComponents; its size cannot change.
     */
    private List<RowComponent> rows;
    /**
     * Both actions are built in createActions and later placed on the toolbar and the button bar,
     * so they must exist before those calls.
     */
    private SetDefaultStyleAction setDefaultAction;
    private ResetStylesAction resetAction;

    public StyleEditor(StylesStep stylesStep) {
        super(stylesStep);
        initialize();
    }

    @Override
    protected DisplayOptions getConfig() {
        return ConfigManager.getInstance().getDisplayOptions();
    }

    @Override
    protected void setEditable(boolean editable) {
        styleRow.setEditable(editable);
        nameRow.setEditable(editable);
    }

    @Override
    protected Group newGroup(ItemType itemType, Object editor) {
        return new StyleGroup();
    }

    @Override
    protected ItemTransferHandler createTransferHandler() {
        return new StyleTransferHandler(this);
    }

    @Override
    public Scope getRowScope(ExpandableRow row) {
        return Scope.ANY;
    }

    @Override
    public RowComponent getComponentFor(Object row) {
        // A StyleSetting gets the style row and an Option gets the name row; anything else,
        // including null, is rejected with its class name or "null" as the message.
        if (row instanceof StyleSetting) {
            return styleRow;
        } else if (row instanceof Option) {
            return nameRow;
        } else {
            throw new IllegalArgumentException(row == null ? "null" : row.getClass().getName());
        }
    }

    @Override
    public List<RowComponent> getRowComponents() {
        return rows;
    }

    @Override
    protected void createActions() {
        super.createActions();
        setDefaultAction = new SetDefaultStyleAction(this);
        resetAction = new ResetStylesAction(this);
    }

    @Override
    protected void addToolbarActions() {
        super.addToolbarActions();
        addAction((Action) setDefaultAction);
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        // The icon size is read once from the display options and passed to both row renderers.
        boolean largeIcons = getConfig().useLargeIcons();
        styleRow = new StyleRow(largeIcons, this, this);
        nameRow = new StyleNameRow(largeIcons);
        // setEditable and getComponentFor use these fields, so they must not run before this
        // method.
        rows = Arrays.asList(new RowComponent[]{styleRow, nameRow});
    }

    @Override
    protected void addButtons(ButtonBar toolbar) {
        super.addButtons(toolbar);
        // Both buttons use basePriority - 5, for example 95 when basePriority is 100, so they
        // share one priority relative to the inherited buttons.
        toolbar.addButton(setDefaultAction, basePriority - 5);
        toolbar.addButton(resetAction, basePriority - 5);
    }

    @Override
    protected void configureButtons(ButtonAssignments buttonAssignments) {
        // The set-default assignment is made before the inherited assignments.
        buttonAssignments.assign(setDefaultAction, ButtonAssignments.FIRST);
        super.configureButtons(buttonAssignments);
    }

    @Override
    protected void updateActionState() {
        super.updateActionState();
        // Set-default is enabled only while isStandaloneSelected holds, and this is re-checked on
        // every action-state update.
        setDefaultAction.setEnabled(isStandaloneSelected());
    }

    /**
     * True only if the editor is enabled, exactly one row is selected, that row's setting is a
     * StyleSetting, and its bean, instantiated if needed, reports itself standalone; a null bean
     * gives false. Example: with two rows selected it returns false without looking at any
     * setting.
     */
    private boolean isStandaloneSelected() {
        int[] selectedRows = getSelectedRows();
        if (isEnabled() && selectedRows.length == 1) {
            Setting setting = ((Item) getRow(selectedRows[0])).getSetting();
            if (!(setting instanceof StyleSetting)) {
                return false;
            }
            Style style = (Style) ((StyleSetting) setting).getOrInstantiateBean();
            return style != null ? style.isStandalone() : false;
        } else {
            return false;
        }
    }

    @Override
    protected RowEditor createRowEditor(ItemType itemType, Scope scope) {
        // No inline row editor is created, for any item type or scope.
        return null;
    }

    @Override
    protected Setting createStyleConfig(Bean bean, ItemFactory itemFactory) {
        // Wraps the bean in a StyleSetting tied to the project's style set; a bean that is not a
        // Style fails the cast with ClassCastException.
        return new StyleSetting(getProjectSettings().getStyleSet(), (Style)bean);
    }

    @Override
    protected void addMenuItems(JPopupMenu popup) {
        // The first item adds a new FormStyle through addNewStyle; the next one is the shared
        // add-item entry for style beans.
        JMenuItem menuItem = popup.add("Add Configurable Style"); // NLS
        nameMenuItem(menuItem, ADD_CONFIGURABLE_STYLE_MENU_ITEM).addActionListener(e -> addNewStyle());

        popup.add(createAddItem(ItemType.STYLE));
        popup.addSeparator();
        menuItem = popup.add("Add Group"); // NLS
        nameMenuItem(menuItem, ADD_GROUP_MENU_ITEM).addActionListener(e -> addGroup());
    }

    private AbstractButton nameMenuItem(JMenuItem menuItem, String name) {
        menuItem.setName(name);
        return menuItem;
    }

    private void addGroup() {
        // The dialog gets a fresh StyleGroup, because newGroup ignores its arguments.
        GroupDialog groupDialog = new GroupDialog(getConfigStep().getFrame().getWindow(), newGroup(ItemType.SCREEN, (Object) null));
        ExpandableRow group = getStyleRow(ItemType.STYLE);
        // The group dialog is shown only when a style row was found or created to insert relative
        // to.
        if (group != null) {
            showGroupDialog(groupDialog, true, group);
        }
    }

    @Override
    public ExpandableRow getStyleRow(ItemType itemType) {
        // Ignores itemType and looks up the STYLE row, creating a new row when none is found.
        ExpandableRow insertBefore = findRow(ItemType.STYLE);
        if (insertBefore == null) {
            insertBefore = createNewRow();
        }
        return insertBefore;
    }

    @Override
    public PageType getPanelType() {
        return PageType.STYLE;
    }

    @Override
    protected boolean acceptsBean(Bean bean) {
        // No bean is accepted, whatever its type.
        return false;
    }

    private void addNewStyle() {
        ExpandableRow styleRow = getStyleRow(ItemType.STYLE);
        // New styles start as a FormStyle and are inserted relative to the style row found or
        // created above.
        StyleSetting styleSetting = new StyleSetting(getProjectConfig().getStyleConfigs(), new FormStyle());
        insertItem(styleSetting, true, styleRow);
    }

    public void setSelectedAsDefault() {
        // Uses the selected index; that row must be an Item, and its setting's id becomes the
        // default.
        setDefaultStyle(((Item) getRow(getSelectedIndex())).getSetting().getId());
    }

    /**
     * The old default id and the project's modified flag are read before the id changes, so the
     * undo task can restore both. Example: switching from style a to style b queues a task holding
     * a as previous, b as new, and whether the project was already modified. defaultStyleId must
     * name an existing style, since its display name goes into the undo label.
     */
    public void setDefaultStyle(String defaultStyleId) {
        ProjectConfig config = getProjectConfig();
        String previousDefaultId = config.getDefaultStyleId();
        boolean oldModified = getProjectSettings().isModified();
        config.setDefaultStyleId(defaultStyleId);
        UndoManager undoManager = getConfigStep().getUndoManager();
        undoManager.getUndoQueue().add(new ApplyStyleTask("Changed default style to " + config.getStyle(defaultStyleId).getDisplayName(), previousDefaultId, defaultStyleId, getConfigStep().getInstaller().getViewController().createViewActivator(), this, undoManager, oldModified));
        // Refreshing last lets the bold label and the default icon move to the new default row.
        refreshView();
    }

    public void confirmResetStyles() {
        // Nothing changes unless the dialog reports that the user confirmed.
        if (MessageDialogs.showConfirm(this, "Reset styles to default", "Do you want to reset all styles to their default settings?\n\n" +
                "If you proceed, all your style modifications will be lost.", ConfirmButtons.CANCEL, ConfirmButtons.CANCEL, 3).isConfirmed()) {
            resetStyles();
        }
    }

    public void resetStyles() {
        ProjectConfig config = getProjectConfig();
        // Editing is stopped before anything is cleared, so no pending cell edit writes into
        // styles that are about to be replaced.
        getConfigStep().stopEditing();
        String previousDefaultId = config.getDefaultStyleId();
        // A copy of the current styles and the old default id are kept, so the undo task can put
        // them back.
        ArrayList<Style> offeredStyles = new ArrayList<Style>(config.getStyles());
        // Clearing, restoring and applying defaults run in this order; rebuildItems then rebuilds
        // the table from the new config.
        config.clearStyles();
        config.restoreDefaults();
        config.applyDefaults();
        rebuildItems();

        ConfigStep editor = getConfigStep();
        // Rows are expanded so that restored groups show their styles.
        editor.expandAllRows();

        UndoManager undoManager = editor.getUndoManager();
        undoManager.getUndoQueue().add(new ResetStylesTask(offeredStyles, previousDefaultId, editor.getInstaller().getViewController().createViewActivator(), this, undoManager));
        // The editor is marked modified only after the undo task has been queued.
        modified();
    }
}
