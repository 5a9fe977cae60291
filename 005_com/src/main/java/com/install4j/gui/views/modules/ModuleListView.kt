/*
 * Shows and edits the list of module elements of a configuration: module entries, one module set,
 * JMOD files and JMOD directories. Adding or renaming a module entry whose names contain commas
 * splits it into one entry per name, each copied with the same owner and exclude flag. Every
 * resulting entry must pass isEntryValid before it is kept. The nested renderer draws each element
 * as an icon plus styled label markup, and any change is reported to listeners as a
 * CONFIG_MODIFIED property change.
 */
package com.install4j.gui.views.modules

import com.welneria.internal.gui.CommonIcons
import com.welneria.internal.gui.StyledLabelUtil
import com.welneria.internal.gui.renderers.EntryCellRenderer
import com.welneria.internal.gui.renderers.StyledEntryCellRenderer
import com.exe4j.components.EntryListPanel
import com.exe4j.editors.entries.EditorContext
import com.exe4j.editors.entries.forms.EntryEditor
import com.exe4j.files.FileResolver
import com.exe4j.model.BaseConfigProvider
import com.exe4j.model.ConfigEntry
import com.install4j.MessageDialogs
import com.install4j.config.modules.ModuleEntries
import com.install4j.gui.ownerView
import com.jidesoft.swing.StyledLabelBuilder
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JList

/**
 * configContext must also be an EditorContext and moduleEditorContext a BaseConfigProvider,
 * because both are cast in the factory methods below and a failed cast throws.
 */
open class ModuleListView(component: JComponent, private val configContext: ownerView, private val moduleEditorContext: ModuleEditorContext) : EntryListPanel<ConfigEntry>(component, configContext) {
    companion object {
        const val CONFIG_MODIFIED = "configModified"

        private val moduleIcon: Icon = MessageDialogs.loadIcon("module_16.png")
        private val excludeModuleIcon: Icon = MessageDialogs.loadIcon("module_exclude_16.png")
        private val moduleSetIcon: Icon = MessageDialogs.loadIcon("jre_modules_16.png")
        private val jmodIcon: Icon = CommonIcons.FILE_ICON
        private val jmodDirectoryIcon: Icon = CommonIcons.FOLDER_ICON
    }

    init {
        initialize()
    }

    override fun isFixedSize(): Boolean {
        return false
    }

    protected open fun createTableModel(): ModuleEntryEditor {
        return ModuleEntryEditor(this, configContext as EditorContext, moduleEditorContext)
    }

    protected override fun prepareEntry(e: ConfigEntry): ConfigEntry {
        return e
    }

    protected open fun createCellRenderer(): ModuleEntryCellRenderer {
        return ModuleEntryCellRenderer(moduleEditorContext as BaseConfigProvider)
    }

    /**
     * The original multi-name entry is never added itself, only its copies; for example
     * "java.sql,,java.xml" becomes two entries, and any copy whose names duplicate an existing
     * entry is dropped.
     */
    override fun addEntries(e: ConfigEntry) {
        if (e is ModuleEntries.ModuleEntry) {
            for (entry in splitEntries(e)) {
                val newMe = copyEntryWithName(entry, e)
                if (isEntryValid(newMe)) {
                    addEntry(newMe)
                }
            }
        } else {
            super.addEntries(e)
        }
    }

    /**
     * idx is taken before the list changes, so it stays the position of e while the split names
     * are inserted after it.
     */
    override fun renameEntry(e: ConfigEntry, s: String) {
        val idx = allEntries().indexOf(e)
        if (e is ModuleEntries.ModuleEntry) {
            val names = e.getModuleNames(false)
            if (names.contains(",")) {
                var offset = 0
                for ((index, entry) in splitEntries(e).withIndex()) {
                    // The first name stays in the edited entry itself, so its position and
                    // identity in the list are kept.
                    if (index == 0) {
                        e.setModuleNames(entry)
                    } else {
                        val newMe = copyEntryWithName(entry, e)
                        if (isEntryValid(newMe)) {
                            // offset only grows for copies that were actually inserted, so the new
                            // entries stay next to each other; "a,b,c" at index 3 leaves "a" at 3,
                            // "b" at 4 and "c" at 5.
                            offset++
                            insertEntry(newMe, idx + offset)
                            entryAdded(newMe)
                        }
                    }
                }
            }
        }
        // The edited entry is checked again because its new names may now duplicate another entry;
        // if it was removed, the rename is not passed on.
        if (removeIfInvalid(e, idx)) {
            if (s != e.getSummary()) {
                super.renameEntry(e, s)
            }
        }
    }

    /**
     * Returns false after removing e at idx, so idx must be the current index of e.
     */
    private fun removeIfInvalid(e: ConfigEntry, idx: Int): Boolean {
        if (!isEntryValid(e)) {
            removeEntryAt(idx)
            fireEntriesRemoved(intArrayOf(idx), listOf(e))
            return false
        }
        return true
    }

    /**
     * Pieces are split on commas but not trimmed, so "a, b" yields "a" and " b"; only blank pieces
     * are dropped.
     */
    private fun splitEntries(e: ModuleEntries.ModuleEntry): List<String> {
        return e.getModuleNames(false).split(",").filter { !it.isBlank() }
    }

    /**
     * Only the owner and the exclude flag are carried over to the copy.
     */
    private fun copyEntryWithName(entry: String, e: ModuleEntries.ModuleEntry): ModuleEntries.ModuleEntry {
        val newMe = ModuleEntries.ModuleEntry(e.getOwner())
        newMe.setModuleNames(entry)
        newMe.setExclude(e.isExclude())
        return newMe
    }

    override fun createEntryCellRenderer(): EntryCellRenderer {
        return createCellRenderer() as EntryCellRenderer
    }

    /**
     * Old and new values differ, so the property change is delivered to listeners on every call.
     */
    override fun modified() {
        firePropertyChange(CONFIG_MODIFIED, true, false)
    }

    /**
     * The identity check keeps an entry from conflicting with itself when it is checked again
     * after an edit.
     */
    override fun isEntryValid(e: ConfigEntry?): Boolean {
        for (existing in allEntries()) {
            if (existing === e) {
                continue
            }
            // Only one module set entry is allowed, and a second one is rejected with a warning
            // dialog.
            if (e is ModuleEntries.ModuleSetEntry && existing is ModuleEntries.ModuleSetEntry) {
                MessageDialogs.showMessage(this, "This entry can only be contained once in the list of module elements.", null, 2)
                return false
            } else if (e is ModuleEntries.ModuleEntry && existing is ModuleEntries.ModuleEntry && e.getModuleNames(false) == existing.getModuleNames(false)) {
                return false
            }
        }
        return super.isEntryValid(e)
    }

    override fun createEntryTableModel(): EntryEditor {
        return createTableModel() as EntryEditor
    }

    class ModuleEntryCellRenderer(val entry: BaseConfigProvider) : StyledEntryCellRenderer() {
        override fun customizeStyledLabel(list: JList<*>?, value: Any?, index: Int, isSelected: Boolean, cellHasFocus: Boolean) {
            super.customizeStyledLabel(list, value, index, isSelected, cellHasFocus)
            // Only selected rows paint their background.
            isOpaque = isSelected
            // The renderer component is reused for every cell, so styles from the previous cell
            // are cleared first.
            clearStyleRanges()
            if (value != null) {
                icon = iconFor(value)
                val sb = StringBuilder()
                // The label is StyledLabelBuilder markup; an excluded module "java.sql" becomes
                // "Exclude module {java.sql:b}".
                sb.append(textFor(value)).append(" ")
                appendEntry(sb, value)
                StyledLabelBuilder.setStyledText(this, sb.toString())
            }
        }

        private fun iconFor(value: Any) = when (value) {
            is ModuleEntries.ModuleEntry -> if (value.isExclude()) excludeModuleIcon else moduleIcon
            is ModuleEntries.ModuleSetEntry -> moduleSetIcon
            is ModuleEntries.JmodEntry -> jmodIcon
            is ModuleEntries.JmodDirectoryEntry -> jmodDirectoryIcon
            else -> null
        }

        private fun textFor(value: Any) =
            when (value) {
                is ModuleEntries.ModuleEntry -> if (value.isExclude()) "Exclude module" else "Module"
                is ModuleEntries.ModuleSetEntry -> "Module set"
                is ModuleEntries.JmodEntry -> "JMOD"
                is ModuleEntries.JmodDirectoryEntry -> "JMOD directory"
                else -> "{unknown entry:f:(255,0,0)}"
            }

        private fun appendEntry(sb: StringBuilder, value: Any) {
            if (value is ModuleEntries.ModuleEntry) {
                sb.appendBoldText(value.getModuleNames(false))
            } else if (value is ModuleEntries.JmodEntry) {
                sb.appendEntryText(value.getPath(false))
            } else if (value is ModuleEntries.ModuleSetEntry) {
                sb.appendBoldText(value.getModuleSet().toString())
            } else if (value is ModuleEntries.JmodDirectoryEntry) {
                sb.appendEntryText(value.getPath(false))
            }
        }

        private fun StringBuilder.appendBoldText(text: String) {
            append("{").append(StyledLabelUtil.escape(text)).append(":b}")
        }

        /**
         * The text is escaped so that braces or colons in a path cannot break the markup; a
         * missing path gives "{path:b,f:(255,0,0)}".
         */
        private fun StringBuilder.appendEntryText(text: String) {
            append("{").append(StyledLabelUtil.escape(text)).append(":b")
            // paths that cannot be resolved are shown in red
            if (!FileResolver.exists(text, entry.getBaseConfig())) {
                append(",f:(255,0,0)")
            }
            append("}")
        }
    }
}
