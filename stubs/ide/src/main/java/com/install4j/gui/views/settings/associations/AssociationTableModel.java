// Stand-in for the desktop tool's AssociationTableModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.settings.associations;

/** The host's associations as list items. */
public class AssociationTableModel extends com.exe4j.gui.editor.list.ListEditorModel {
    public AssociationTableModel(AssociationEditorHost host) {
        host.getEntries().forEach(this::addElement);
    }
}
