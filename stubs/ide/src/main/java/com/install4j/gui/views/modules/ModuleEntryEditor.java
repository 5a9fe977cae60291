// Stand-in for the desktop tool's ModuleEntryEditor (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.modules;

/** The editor of a module list's entries. */
public class ModuleEntryEditor extends com.exe4j.editors.entries.forms.EntryEditor {
    public ModuleEntryEditor(com.exe4j.components.EntryListPanel<?> list, com.exe4j.editors.entries.EditorContext context, Object moduleEditorContext) {}
}
