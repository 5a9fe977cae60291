/*
 * Edits the list of merged projects in the current project. Entries can be added, edited, removed,
 * reordered, enabled or disabled, opened in new windows, and checked against this project's own
 * file sets. Structural list changes are recorded through a ListUndoSupport tied to the parent
 * view's undo context, and confirmed edits from the shared MergedProjectDialog go through
 * itemEdited. Both adding a project that merges file sets and the sync action end in
 * checkMissingFileSets. It loads each merged configuration and collects file-set names absent
 * here. On confirmation, it adds new file sets carrying those names.
 */
package com.install4j.gui.views.mergedprojects;

import com.welneria.internal.gui.DialogOption;
import com.welneria.internal.gui.ProgressUtil;
import com.welneria.internal.gui.buttons.ButtonPanelBuilder;
import com.welneria.internal.gui.buttons.ToolbarBuilder;
import com.welneria.internal.gui.lists.editor.AbstractListEditor;
import com.welneria.internal.gui.renderers.ItemRenderer;
import com.exe4j.undo.ListUndoSupport;
import com.exe4j.undo.UndoContexts;
import com.install4j.Install4JApplication;
import com.install4j.MessageDialogs;
import com.install4j.config.FileSetList;
import com.install4j.config.ProjectConfig;
import com.install4j.config.files.FileSet;
import com.install4j.config.merge.MergedProject;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.codesigning.SettingsStepView;
import com.install4j.gui.views.mergedprojects.actions.OpenInNewWindowAction;
import com.install4j.gui.views.mergedprojects.actions.SyncFileSetsAction;
import com.install4j.gui.views.files.FilesView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public class MergedProjectsView extends AbstractListEditor {
    private SettingsStepView parentView;
    private SyncFileSetsAction syncAction;
    private OpenInNewWindowAction openAction;
    private MergedProjectDialog dialog;
    private ListUndoSupport<MergedProject> listSupport;

    public MergedProjectsView(SettingsStepView parentView) {
        super(parentView);
        this.parentView = parentView;
        // The undo context comes from the parent view and its frame, so changes here are recorded
        // against that view.
        listSupport = new ListUndoSupport<MergedProject>(this, parentView.getFrame(), UndoContexts.providerForViewSelectorItem(parentView, parentView.getFrame()));
    }

    /**
     * Each list operation passes the affected indices and items to listSupport, which records the
     * change for undo.
     */
    protected void addItem(MergedProject mergedProject) {
        listSupport.itemAdded(mergedProject);
    }

    @Override
    protected void removeItems(int[] indices, List mergedProjects) {
        listSupport.itemsRemoved(indices, mergedProjects);
    }

    @Override
    protected void moveUpItems(int[] indices, List items) {
        listSupport.itemsMovedUp(indices, items);
    }

    @Override
    protected void moveDownItems(int[] indices, List items) {
        listSupport.itemsMovedDown(indices, items);
    }

    @Override
    protected void setItemsEnabled(int[] indices, List items, boolean enabled) {
        listSupport.itemsEnabledChanged(indices, items, enabled);
    }

    public SettingsStepView getContext() {
        return parentView;
    }

    @Override
    protected void updateActionStates() {
        super.updateActionStates();
        List<MergedProject> mergedProjects = getItems();
        int[] indices = getSelectedIndices();
        final boolean selection = indices.length > 0;
        // Open, edit and sync need at least one selected project.
        openAction.setEnabled(selection);
        getEditAction().setEnabled(selection);
        syncAction.setEnabled(selection);

        // Enable is offered only when some selected project is disabled, and Disable only when
        // some is enabled. One enabled plus one disabled project turns on both, and an empty
        // selection turns off both.
        boolean hasEnabled = false;
        boolean hasDisabled = false;
        for (int index : indices) {
            hasEnabled |= mergedProjects.get(index).isEnabled();
            hasDisabled |= !mergedProjects.get(index).isEnabled();
        }
        getEnableAction().setEnabled(hasDisabled);
        getDisableAction().setEnabled(hasEnabled);
    }

    @Override
    protected void createActions() {
        super.createActions();
        syncAction = new SyncFileSetsAction(this);
        openAction = new OpenInNewWindowAction(this);
    }

    @Override
    protected ItemRenderer createRenderer() {
        return new MergedProjectRenderer();
    }

    @Override
    public String getItemName(boolean plural) {
        return plural ? "merged projects" : "merged project";
    }

    @Override
    protected void buildToolbar(ToolbarBuilder adder) {
        adder.addAction(getAddAction(), ToolbarBuilder.DEFAULT_GROUP);
        adder.addAction(getRemoveAction(), ToolbarBuilder.DEFAULT_GROUP);
        adder.addSeparator(ToolbarBuilder.DEFAULT_GROUP);
        adder.addAction(getEnableAction(), ToolbarBuilder.DEFAULT_GROUP);
        adder.addAction(getDisableAction(), ToolbarBuilder.DEFAULT_GROUP);
        adder.addSeparator(ToolbarBuilder.DEFAULT_GROUP);
        adder.addAction(syncAction, ToolbarBuilder.DEFAULT_GROUP);
        adder.addAction(openAction, ToolbarBuilder.DEFAULT_GROUP);
        adder.addSeparator(ToolbarBuilder.DEFAULT_GROUP);
        adder.addAction(getMoveUpAction(), ToolbarBuilder.DEFAULT_GROUP);
        adder.addAction(getMoveDownAction(), ToolbarBuilder.DEFAULT_GROUP);
    }

    @Override
    protected boolean isMoveSupported() {
        return true;
    }

    @Override
    protected boolean isRemoveSupported() {
        return true;
    }

    @Override
    protected void addButtons(ButtonPanelBuilder builder) {
        super.addButtons(builder);
        builder.addButton(getEditAction(), ButtonPanelBuilder.MAIN_SECTION);
        builder.addSecondaryButton(syncAction, ButtonPanelBuilder.MAIN_SECTION);
        builder.addSecondaryButton(openAction, ButtonPanelBuilder.EXTRA_SECTION);
        builder.addSeparator(ButtonPanelBuilder.EXTRA_SECTION);
    }

    @Override
    public void addNewItem() {
        // The dialog is shared between adding and editing, so it is created once and reset with
        // setMergedProject each time.
        ensureDialog();

        final MergedProject newMergedProject = new MergedProject(parentView.getFrame().getProjectConfig());
        dialog.setMergedProject(newMergedProject);
        dialog.setVisible(true);
        // A canceled dialog leaves the list unchanged. Otherwise the project is inserted, selected
        // and marked modified, and a project that merges file sets is checked for missing file
        // sets with the non-sync wording.
        if (!dialog.isCanceled()) {
            insertItem(newMergedProject);
            selectItem((Object) newMergedProject);
            modified();
            if (newMergedProject.isMergeFileSets()) {
                checkMissingFileSets(Collections.singletonList(newMergedProject), false);
            }
        }
    }

    @Override
    protected void edit() {
        ensureDialog();

        final int[] indices = getSelectedIndices();
        // Editing acts on exactly one selected project; with zero or several selected, nothing
        // happens.
        if (indices.length != 1) {
            return;
        }

        final int index = indices[0];
        MergedProject mergedProject = (MergedProject) getItems().get(index);
        // The display name is taken before the dialog runs so that itemEdited receives the name as
        // it was before the change.
        String oldName = mergedProject.getDisplayName();
        dialog.setMergedProject(mergedProject);
        dialog.setVisible(true);
        if (!dialog.isCanceled()) {
            // A dialog confirmed without changes records nothing and does not mark the project
            // modified.
            if (dialog.isModified()) {
                listSupport.itemEdited(mergedProject, oldName);
                modified();
                repaint();
            }
        }
    }

    private void ensureDialog() {
        if (dialog == null) {
            dialog = new MergedProjectDialog(this);
        }
    }

    @Override
    public void setSelectionEnabled(boolean newEnabled) {
        // The selected items' flags are changed and each item is reported through itemChanged
        // before the base class handles the selection.
        setEnabledFor(getSelectedIndices(), newEnabled);
        super.setSelectionEnabled(newEnabled);
    }

    @Override
    public void setEnabledFor(int[] indices, boolean newEnabled) {
        List<MergedProject> mergedProjects = getItems();
        for (int row : indices) {
            MergedProject mp = mergedProjects.get(row);
            mp.setEnabled(newEnabled);
            itemChanged(mp);
        }
    }

    @Override
    public void modified() {
        parentView.modified();
    }

    public void openInNewWindow() {
        int[] rows = getSelectedIndices();

        List<MergedProject> mergedProjects = getItems();
        List configurations = new ArrayList<>(rows.length);
        // A project whose configuration fails to load is skipped after reporting the error. The
        // rest still open, and an empty list is still passed on.
        for (int row : rows) {
            MergedProject mergedProject = mergedProjects.get(row);
            try {
                configurations.add(mergedProject.loadConfiguration());
            } catch (IOException e) {
                e.printStackTrace();
                MessageDialogs.showMessage(this, "Error reading project file", "There was an error while opening the project file\n" + mergedProject.getFileName(), 0);
            }
        }
        Install4JApplication.getInstance().openInNewWindows(configurations);
    }

    private boolean checkMissingFileSets(List<MergedProject> projects, final boolean pressedSync) {
        // Works in two phases: every project is loaded and its file-set names are looked up by
        // name in this project, then the user is asked once about all missing names together.
        final ProjectConfig context = parentView.getFrame().getProjectConfig();
        List<FileSet> missingFileSets = new ArrayList<FileSet>();
        Set<String> missingNames = new HashSet<String>();
        for (MergedProject mergedProject : projects) {
            final ProjectConfig mergedConfig;
            try {
                // A project that cannot be loaded ends the whole check after an error message and
                // returns true. No confirmation is then shown, and synchronizeFileSets does not
                // report the file sets as up to date.
                mergedConfig = context.loadMergedProject(mergedProject);
            } catch (Exception e) {
                e.printStackTrace();
                MessageDialogs.showMessage(this, "Error reading project file", "There was an error while opening the project file\n" + mergedProject.getFileName(), 0);
                return true;
            }
            FileSetList fileSetList = context.getFileSetList();
            for (FileSet mergedFileSet : mergedConfig.getFileSetList().getFileSets()) {
                final String fileSetName = mergedFileSet.getName(false);
                final FileSet resolvedFileSet = fileSetList.getFileSet(fileSetName);
                // missingNames.add runs only for names absent here, and its result keeps the first
                // FileSet seen for each name. If this project holds a, P1 holds a and b, and P2
                // holds b and c, the result is b from P1 and c from P2.
                if (resolvedFileSet == null && missingNames.add(fileSetName)) {
                    missingFileSets.add(mergedFileSet);
                }
            }
        }

        // If a name is missing from several merged projects, it is collected only once.
        boolean detected = !missingFileSets.isEmpty();

        if (detected) {
            if (MessageDialogs.showConfirmDialog(this, "Missing file sets detected",
                    buildMissingMessage(missingFileSets, projects.size() > 1, pressedSync), DialogOption.YES, DialogOption.NO, 3).isConfirmed()) {
                addFileSets(missingFileSets, pressedSync);
            }
        }
        // The result says whether anything was missing, whether or not the user agreed to add the
        // file sets.
        return detected;
    }

    private void addFileSets(List<FileSet> missingFileSets, boolean fromSync) {
        final ownerView installerFrame = parentView.getFrame();
        final ProjectConfig context = installerFrame.getProjectConfig();
        FileSetList fileSetList = context.getFileSetList();
        // Only the name is carried over; each new FileSet is created fresh against this project's
        // configuration.
        for (FileSet oldFileSet : missingFileSets) {
            FileSet newFileSet = new FileSet(context);
            newFileSet.setName(oldFileSet.getName(false));
            fileSetList.addFileSet(newFileSet);
        }
        // The files view is refreshed so that it reflects the added file sets before the project
        // is marked modified.
        installerFrame.getView(FilesView.class).refresh(false);
        modified();
        MessageDialogs.showMessage(MergedProjectsView.this, "New file sets were added",
                buildAddedMessage(missingFileSets, fromSync), 1);
    }

    private static String buildAddedMessage(List<FileSet> missingFileSets, boolean fromSync) {
        // One file set gives "1 file set was added to the distribution tree." and three give "3
        // file sets were ...". The hint about the sync action is left out when the call came from
        // that action.
        StringBuilder result = new StringBuilder();
        result.append(missingFileSets.size());
        result.append(" file set");
        if (missingFileSets.size() > 1) {
            result.append("s were");
        } else {
            result.append(" was");
        }
        result.append(" added to the distribution tree.");
        if (!fromSync) {
            result.append(" To synchronize file sets in the future,\n");
            result.append("use the \"Synchronize file sets\" action on this step.");
        }
        return result.toString();
    }

    private String buildMissingMessage(List<FileSet> missingFileSets, boolean multiple, boolean fromSync) {
        // The multiple flag only pluralizes "project"; each missing name gets its own bullet line
        // before the closing question.
        StringBuilder result = new StringBuilder();
        if (fromSync) {
            result.append("New file sets were detected in the selected merged project");
        } else {
            result.append("File sets were defined in the merged project");
        }
        if (multiple) {
            result.append("s");
        }
        result.append(". If you want to merge those files,\n");
        result.append("you have to define file sets with the following names in this project:\n\n");
        for (FileSet mergedFileSet : missingFileSets) {
            result.append("* ");
            result.append(mergedFileSet.getName(false));
            result.append("\n");
        }
        result.append("\nDo you want to add those file sets now?");
        return result.toString();
    }

    public void synchronizeFileSets() {
        final List<MergedProject> mergedProjects = getSelectedItems();

        // loads the merged projects in the background before comparing their file sets
        ProgressUtil.runWithProgress(() -> {
            ProjectConfig context = parentView.getFrame().getProjectConfig();
            for (MergedProject mergedProject : mergedProjects) {
                // Load failures are ignored here; checkMissingFileSets calls loadMergedProject
                // again afterwards and reports the first failure there.
                try {
                    context.loadMergedProject(mergedProject);
                } catch (Exception e) {
                    // ignore
                }
            }
            return null;
        }, "Checking merged projects ...", parentView.getFrame());
        // The up-to-date message appears only when no project failed to load and nothing was
        // missing.
        if (!checkMissingFileSets(mergedProjects, true)) {
            MessageDialogs.showMessage(MergedProjectsView.this, "File sets are up to date",
                    "All file sets in the selected merged project" + (mergedProjects.size() == 1 ? "" : "s") +
                            " are already present in this project.", 1);
        }
    }

    public
    @Nls
    @NotNull String getAddedText(MergedProject object) {
        return "Added merged project";
    }

    @Override
    public @Nls @NotNull
    String getRemovedText(int num, List v) {
        // Counts above one are spelled out: 3 gives "Removed 3 merged projects", while 1 gives
        // "Removed merged project". The other count-based texts follow the same rule.
        return num > 1 ? "Removed " + num + " merged projects" : "Removed merged project";
    }

    @Override
    public @Nls @NotNull
    String getMovedUpText(int num, List v) {
        return num > 1 ? "Moved up " + num + " merged projects" : "Moved up merged project";
    }

    @Override
    public @Nls @NotNull
    String getMovedDownText(int num, List v) {
        return num > 1 ? "Moved down " + num + " merged projects" : "Moved down merged project";
    }

    public
    @Nls @NotNull String getEditedText(MergedProject object) {
        return "Edited merged project";
    }

    @Override
    public String getEnabledText(int num, List v) {
        return num > 1 ? "Enabled " + num + " merged projects" : "Enabled merged project";
    }

    @Override
    public String getDisabledText(int num, List v) {
        return num > 1 ? "Disabled " + num + " merged projects" : "Disabled merged project";
    }

    @Override
    protected void addItemObject(Object o) {
        addItem((MergedProject) o);
    }

    @Override
    public @Nls @NotNull
    String getEditedTextObject(Object o) {
        return getEditedText((MergedProject) o);
    }

    @Override
    public @Nls @NotNull
    String getAddedTextObject(Object o) {
        return getAddedText((MergedProject) o);
    }
}
