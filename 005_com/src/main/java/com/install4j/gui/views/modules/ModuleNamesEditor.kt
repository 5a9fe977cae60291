/*
 * Edits a single module entry through a comma-separated names field and an exclude checkbox,
 * copied in and out by loadEntry and saveEntry. The chooser button lists the modules of the
 * configured JDK source. For an installed JDK they are read from its home directory; otherwise the
 * JDK is first resolved with a progress window. The list is shown in a multi-select dialog whose
 * choice replaces the field text. That dialog is created on first use from the panel's window
 * ancestor and is reused afterwards.
 */
package com.install4j.gui.views.modules

import com.welneria.internal.gui.BackgroundTask
import com.welneria.internal.gui.ChooserButtons
import com.welneria.internal.gui.DescriptionLabel
import com.welneria.internal.gui.HelpComponents
import com.welneria.internal.gui.ListSelectionDialog
import com.welneria.internal.gui.fields.EditorTextField
import com.exe4j.editors.entries.forms.EntryEditor
import com.exe4j.editors.entries.forms.EntryFormPanel
import com.exe4j.model.BaseConfigProvider
import com.exe4j.model.ConfigEntry
import com.exe4j.model.EntryOwner
import com.install4j.MessageDialogs
import com.install4j.config.modules.ModuleEntries
import com.install4j.jdk.InstalledJdk
import com.install4j.jdk.JdkIdentity
import com.install4j.jdk.JdkResolver
import com.install4j.jdk.ModuleListing
import com.install4j.jdk.WindowJdkProgress
import java.awt.Window
import java.io.File
import javax.swing.JCheckBox
import javax.swing.JLabel
import javax.swing.ListSelectionModel
import javax.swing.SwingUtilities
import net.miginfocom.swing.MigLayout

/**
 * entry must also be a ModuleEditorContext, because loadModulesFromJdk casts it to read the JDK
 * source.
 */
class ModuleNamesEditor(val entry: BaseConfigProvider) : EntryFormPanel() {
    companion object {
        const val MODULE_TEXT_FIELD_NAME = "moduleTextField"
        const val EXCLUDE_CHECK_BOX_NAME = "excludeCheckBox"
    }

    private val moduleTextField = EditorTextField().apply { name = MODULE_TEXT_FIELD_NAME }
    private val excludeCheckBox = JCheckBox("Exclude modules").apply { name = EXCLUDE_CHECK_BOX_NAME }
    private val chooserButton = ChooserButtons.createChooserButton().apply {
        addActionListener {
            loadModulesFromJdk()
        }
    }
    /**
     * Built on first access, so the panel has to be inside a window before the chooser or a JDK
     * resolution first uses the dialog.
     */
    private val moduleDialog: ModuleSelectionDialog by lazy { ModuleSelectionDialog(getParentWindow()) }

    fun createEntry(owner: EntryOwner): ModuleEntries.ModuleEntry {
        return ModuleEntries.ModuleEntry(owner)
    }

    private fun loadModulesFromJdk() {
        when (val jdkSourceConfig = (entry as ModuleEditorContext).jdkSourceConfig) {
            is InstalledJdk -> loadModulesFromFile(jdkSourceConfig.homeDirectory)
            else -> loadModules(jdkSourceConfig)
        }
    }

    private fun loadModulesFromFile(file: File) {
        setModuleNames(ModuleListing.readModuleNames(file))
    }

    private fun loadModules(jdkIdentity: JdkIdentity) {
        try {
            // A null result from resolve ends the load without any message, and the progress
            // window is parented to the selection dialog.
            val installedJdk = JdkResolver.resolve(jdkIdentity, WindowJdkProgress(moduleDialog.asWindow())) ?: return
            setModuleNames(JdkResolver.listModules(installedJdk.file))
        } catch (e: BackgroundTask.CanceledException) {
            // do nothing
        } catch (e: Exception) {
            // Cancelling the background task is ignored, while any other failure is reported with
            // the exception's message.
            MessageDialogs.showMessage(this, "Could not determine modules", "There was an error while determining the modules.\n\nThe error message was: " + e.message, 0)
        }
    }

    /**
     * A null list means no modules could be read and only shows a warning; an empty list still
     * opens the dialog.
     */
    private fun setModuleNames(list: List<String>?) {
        if (list == null) {
            ModuleWarnings.showNoModulesFound()
        } else {
            moduleDialog.setModules(list)
            moduleDialog.isVisible = true
            if (!moduleDialog.isCanceled()) {
                // The selection replaces the field text and is joined without spaces, so java.sql
                // and java.xml give "java.sql,java.xml", which the list view later splits into one
                // entry each.
                moduleTextField.text = moduleDialog.getSelectedItems().joinToString(",")
            }
        }
    }

    private fun getParentWindow() = SwingUtilities.getWindowAncestor(this)

    override fun loadEntry(e: ConfigEntry) {
        val moduleEntry = e as ModuleEntries.ModuleEntry
        moduleTextField.text = moduleEntry.getModuleNames(false)
        excludeCheckBox.isSelected = moduleEntry.isExclude()
    }

    override fun saveEntry(e: ConfigEntry) {
        val moduleEntry = e as ModuleEntries.ModuleEntry
        // Only the whole text is trimmed; spaces next to commas inside it are kept.
        moduleEntry.setModuleNames(moduleTextField.text.trim())
        moduleEntry.setExclude(excludeCheckBox.isSelected)
    }

    override fun createEntryFor(owner: EntryOwner): ConfigEntry {
        return createEntry(owner)
    }

    override fun buildLayout(editor: EntryEditor) {
        layout = MigLayout("insets 0, wrap", "[][grow]")
        add(JLabel("Module names:"))
        add(ChooserButtons.createChooserPanel(editor.getFieldHelper().decorate(moduleTextField), chooserButton), "growx")
        HelpComponents.addWithHelp(excludeCheckBox, "spanx|wrap unrel", this, "Excluding modules is useful if you have added a \"Default module set\" entry and want to remove selected modules from it.<p>Note that you cannot exclude a module, if it is a dependency of another included module. In that case it will be re-added automatically.</p>")
        add(DescriptionLabel("Add or exclude one or more module names from the selected JDK separated by commas. Use the chooser button to select modules."), "spanx, grow, w 100")
    }

    override fun reset() {
        moduleTextField.text = ""
        excludeCheckBox.isSelected = false
    }

    override fun validateInput(): Boolean {
        // Only emptiness is checked; duplicates and unknown module names are not checked here.
        return validateNotEmpty(moduleTextField, "a module name")
    }

    class ModuleSelectionDialog(parentWindow: Window) :
        ListSelectionDialog<String>(parentWindow, emptyList(), "Select Modules", "Select one or more JDK modules:", 350, 450) {
        /**
         * The previous contents are replaced, so reusing the dialog shows only the modules of the
         * latest load.
         */
        fun setModules(list: List<String>) {
            getListModel().removeAllElements()
            list.forEach { getListModel().addElement(it) }
        }

        override fun getSelectionMode(): Int {
            // Several separate ranges of modules can be selected at once.
            return ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
        }
    }
}
