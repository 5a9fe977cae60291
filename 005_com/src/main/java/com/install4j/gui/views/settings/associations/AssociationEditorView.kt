/*
 * Edits the list of file associations and URL scheme handlers in the settings. Entries are shown
 * through a styled renderer and cannot be selected. Each change marks the enclosing SettingsView
 * as modified. The host passed to the constructor supplies the list model and the parent view, and
 * the editor is set up in the init block.
 */
package com.install4j.gui.views.settings.associations

import com.welneria.internal.gui.IconLoader
import com.welneria.internal.gui.StyledLabelUtil
import com.welneria.internal.gui.renderers.ListRenderer
import com.welneria.internal.gui.renderers.StyledListRenderer
import com.exe4j.config.ConfigEntry
import com.exe4j.gui.editor.list.ListEditor
import com.exe4j.gui.editor.list.ListEditorModel
import com.install4j.MessageDialogs
import com.install4j.config.associations.FileAssociation
import com.install4j.config.associations.UrlSchemeHandler
import com.install4j.gui.views.settings.SettingsView
import com.jidesoft.swing.StyledLabelBuilder
import java.awt.Component
import javax.swing.Icon
import javax.swing.JList

/**
 * The host is cast to Component for the base editor, so every host must also be an AWT Component.
 */
internal class AssociationEditorView(private val view: AssociationEditorHost) : ListEditor<ConfigEntry>(view as Component) {
    override fun isSelectionEnabled(): Boolean {
        return false
    }

    protected fun createRenderer(): AssociationCellRenderer {
        return AssociationCellRenderer()
    }

    protected fun createModel(): AssociationTableModel {
        return AssociationTableModel(view)
    }

    /**
     * Entries are kept as they are, because the list holds ConfigEntry values directly.
     */
    override fun convert(entry: ConfigEntry): ConfigEntry {
        return entry
    }

    /**
     * Throws if the host has no parent view, or if that parent is not a SettingsView.
     */
    override fun modified() {
        (view.getParentView()!! as SettingsView).markModified()
    }

    /**
     * Draws each entry as a type label followed by its key value in bold, with an icon for each
     * known type.
     */
    internal class AssociationCellRenderer : StyledListRenderer() {
        override fun customizeStyledLabel(list: JList<*>?, value: Any?, index: Int, isSelected: Boolean, cellHasFocus: Boolean) {
            super.customizeStyledLabel(list, value, index, isSelected, cellHasFocus)
            // Only selected rows paint a background.
            setOpaque(isSelected)
            // The renderer is reused for every row, so style ranges left over from the previous
            // row must be cleared before new text is set.
            clearStyleRanges()
            if (value != null) {
                icon = iconFor(value)
                // For example, a URL scheme handler with scheme "myapp" becomes "URL scheme
                // handler {myapp:b}", which shows the scheme in bold.
                StyledLabelBuilder.setStyledText(this, buildString {
                    append(labelFor(value))
                    append(" ")
                    details(value)
                })
            }
        }

        private fun iconFor(value: Any?): Icon? = when (value) {
            is FileAssociation -> fileIcon
            is UrlSchemeHandler -> urlIcon
            else -> null
        }

        private fun labelFor(value: Any?) = when (value) {
            is FileAssociation -> "File association"
            is UrlSchemeHandler -> "URL scheme handler"
            else -> "{unknown entry:f:(255,0,0)}"
        }

        private fun StringBuilder.details(value: Any?) {
            if (value is FileAssociation) {
                // The extensions are bold, and the description follows in parentheses. User text
                // is escaped so that characters in it are not read as style markup.
                appendEscaped(value.getExtensions(false))
                append(" (${StyledLabelUtil.escape(value.getDescription(false) + ")")}")
            } else if (value is UrlSchemeHandler) {
                appendEscaped(value.getScheme(false))
            }
        }

        /**
         * Wraps the escaped text in StyledLabelBuilder markup for bold.
         */
        private fun StringBuilder.appendEscaped(s: String) {
            append("{")
            append(StyledLabelUtil.escape(s))
            append(":b}")
        }
    }

    /**
     * Creates a new renderer on every call.
     */
    override fun getCellRenderer(): ListRenderer {
        return createRenderer() as ListRenderer
    }

    /**
     * Creates a new model from the host on every call.
     */
    override fun getModel(): ListEditorModel {
        return createModel() as ListEditorModel
    }

    companion object {
        private val fileIcon: Icon = MessageDialogs.getIcon("file_16.png")
        private val urlIcon: Icon = IconLoader.loadIcon("web_16.png")
    }

    /**
     * Runs after the view property is set, so the model and renderer built during initEditor can
     * already use the host.
     */
    init {
        initEditor()
    }
}
