/*
 * Backs the launcher list editor with the project's launcher list, showing one extra fixed entry
 * at position zero ahead of the launchers, and checks names and keys for the rename dialog.
 * Editing and creating go through one LauncherWizard that is built on first use and reused
 * afterwards. Editing works on a copy and writes it back only when the wizard was neither canceled
 * nor left unmodified. Copies, moves and removals act directly on the live list returned by the
 * project configuration.
 */
package com.install4j.gui.views.launchers;

import com.exe4j.config.ExecutableConfig;
import com.install4j.config.BeanList;
import com.install4j.config.ConfigBean;
import com.install4j.config.launcher.Launcher;
import com.install4j.gui.views.LaunchersView;
import com.install4j.gui.views.common.RenameDialog;
import com.install4j.gui.views.common.listeditor.ListEditorModel;

import java.awt.Window;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LauncherListModel extends ListEditorModel implements RenameDialog.NameValidator {
    private LaunchersView frame;
    private LauncherWizard wizard;

    public LauncherListModel(LaunchersView frame) {
        super(frame);
        this.frame = frame;
    }

    @Override
    public boolean isUniqueKey(String key, Object object) {
        // Each launcher is compared by identity with the object being checked, so an object
        // keeping its own key still counts as unique; the same key held by any other launcher
        // returns false. isUniqueName below applies the same rule to getName(false).
        for (Launcher launcher : getLaunchers()) {
            if (launcher != object)
                if (launcher.getKey().equals(key)) {
                    return false;
                }
        }
        return true;
    }

    @Override
    public boolean isUniqueName(String name, Object object) {
        for (Launcher launcher : getLaunchers()) {
            if (launcher != object) {
                if (launcher.getName(false).equals(name)) {
                    return false;
                }
            }
        }
        return true;
    }

    public Launcher getLauncher(int index) {
        // Position zero is the fixed entry from the base model, and every later position maps one
        // lower into the launcher list. With three launchers, getSize is 4 and index 3 returns
        // list element 2.
        if (index == 0) {
            return (Launcher) super.getBean(0);
        }
        return getLaunchers().get(index - 1);
    }

    @Override
    public int getSize() {
        return 1 + getLaunchers().size();
    }

    private List<Launcher> getLaunchers() {
        return getProjectFrame().getProjectConfig().getLaunchers().getBeans();
    }

    @Override
    protected boolean removeItem(int index) {
        getLaunchers().remove(index);
        return true;
    }

    @Override
    protected boolean copyItem(int index) {
        List<Launcher> launchers = getLaunchers();
        Launcher launcher = launchers.get(index);
        Launcher copy = launcher.copy(true);
        copy.setName(createCopyName(launcher.getName(false)));
        launchers.add(copy);
        return true;
    }

    @Override
    protected boolean renameItem(int index) {
        final Launcher launcher = getLaunchers().get(index);
        if (RenameDialog.showDialog(getView().getFrame(), "Please enter a name for the launcher configuration:", launcher,
                this, false, getProjectFrame(), false)) {
            getProjectFrame().setModified(true);
            return true;
        }
        return false;
    }

    @Override
    protected String getItemText(int index) {
        return getLaunchers().get(index).getName(false);
    }

    @Override
    protected boolean editItem(int index) {
        // The wizard edits a copy, so canceling leaves the stored launcher untouched; the outcome
        // is read as soon as showWizard returns.
        final Launcher launcher = getLaunchers().get(index).copy(false);
        launcher.prepareForEditing();
        openWizard(launcher);
        if (!wizard.isCanceled() && wizard.isModified()) {
            Launcher dbLauncher = wizard.getLauncher();
            // The wizard's launcher replaces the entry at the same index in the bean list, and
            // only that row is reported as changed.
            getProjectFrame().getProjectConfig().getLaunchers().replace(index, dbLauncher);
            fireContentsChanged(this, index, index);
            return true;
        }
        return false;
    }

    @Override
    protected boolean createItem() {
        final Launcher launcher = new Launcher(frame.getFrame().getProjectConfig());
        openWizard(launcher);
        if (!wizard.isCanceled()) {
            // The name the launcher carries after the wizard closes is passed through
            // createUniqueName before the launcher is added.
            launcher.setName(createUniqueName(launcher.getName(false)));
            addBean((ConfigBean) launcher);
        }
        return false;
    }

    @Override
    protected boolean moveItem(int fromIndex, int toIndex, boolean copy) {
        List<Launcher> launchers = getLaunchers();
        try {
            Launcher bean = launchers.get(fromIndex);
            int index;
            if (copy) {
                final Launcher oldBean = bean;
                bean = bean.copy(true);
                bean.setName(createCopyName(oldBean.getName(false)));
                index = toIndex + 1;
            } else {
                // the original entry is still in the list, so moving down inserts one position further
                index = toIndex < fromIndex ? toIndex : toIndex + 1;
            }

            // Without copy, moving [A, B, C] from 0 to 2 inserts at 3, giving [A, B, C, A], then
            // removes index 0, giving [B, C, A]. Moving 2 to 0 inserts at 0, giving [C, A, B, C],
            // then removes the shifted original at 3. A copy is renamed, placed just after
            // toIndex, and nothing is removed.
            launchers.add(index, bean);
            if (!copy) {
                launchers.remove(toIndex < fromIndex ? (fromIndex + 1) : fromIndex);
            }
            return true;
        } catch (IndexOutOfBoundsException e2) {
            return false;
        }
    }

    @Override
    protected BeanList<Launcher> getConfigList() {
        return getProjectFrame().getProjectConfig().getLaunchers();
    }

    @Override
    protected
    @NotNull
    String getAddedText() {
        return "Added new launcher";
    }

    @Override
    protected
    @NotNull
    String getRemovedText() {
        return "Removed launcher";
    }

    @Override
    protected
    @NotNull
    String getCopiedText() {
        return "Created copy of launcher";
    }

    @Override
    protected
    @NotNull
    String getDraggedText() {
        return "Dragged launcher";
    }

    @Override
    protected
    @NotNull
    String getRenamedText() {
        return "Renamed launcher";
    }

    @Override
    protected
    @NotNull
    String getEditedText(String name) {
        return "Edited launcher \"" + name + "\"";
    }

    private void openWizard(Launcher launcher) {
        // The launcher's own executable config is captured before the wizard gets the launcher and
        // is handed over after setLauncher, so it is the last executable config set before the
        // wizard is shown.
        final ExecutableConfig oldWizardConfig = launcher.getExecutableConfig();
        if (wizard == null) {
            // The wizard is built only once, behind a progress indicator; later calls just pass in
            // the new launcher.
            wizard = createWithProgress(() -> {
                LauncherWizard w = new LauncherWizard(frame.getFrame());
                refreshWizard();
                w.setLauncher(launcher);
                return w;
            }, "Initializing launcher wizard ...");
        } else {
            wizard.setLauncher(launcher);
        }
        wizard.setExecutableConfig(oldWizardConfig);
        wizard.showWizard((Window) getView().getFrame());
    }

    public void refreshWizard() {
        if (wizard != null) {
            LauncherWizard current = wizard;
            // Gives the wizard a fresh ExecutableConfig built from the base configuration's
            // executable config, then refreshes it; before the wizard exists this does nothing.
            current.setExecutableConfig(new ExecutableConfig(frame.getFrame().getBaseConfig().getExecutableConfig()));
            current.refresh();
        }
    }

    @Override
    public ConfigBean getBean(int i) {
        return getLauncher(i);
    }

    @Override
    public Object getElementAt(int i) {
        return getLauncher(i);
    }
}
