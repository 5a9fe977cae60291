// Stand-in for the desktop tool's AssociationTableModel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.settings.associations;

import com.exe4j.config.ConfigEntry;
import com.install4j.config.associations.FileAssociation;
import com.install4j.config.associations.UrlSchemeHandler;

/** The host's associations as list items; a new or edited one is asked for in a form (kind, extensions or scheme, description). */
public class AssociationTableModel extends com.exe4j.gui.editor.list.ListEditorModel {
    public static final String KIND_COMBO = "associationKind";
    public static final String VALUE_FIELD = "associationValue";
    public static final String DESCRIPTION_FIELD = "associationDescription";
    private static final String FILE_ASSOCIATION = "File association";
    private static final String URL_SCHEME_HANDLER = "URL scheme handler";

    public AssociationTableModel(AssociationEditorHost host) {
        setEntries(host.getEntries());
    }

    public Object createEntry(java.awt.Component parent) {
        return showForm(null, parent);
    }

    public boolean editEntry(Object entry, java.awt.Component parent) {
        return showForm((ConfigEntry) entry, parent) != null;
    }

    /** The form over the entry (a new one when null); OK writes it into the entry, or into a new one of the kind chosen. Null when cancelled. */
    private ConfigEntry showForm(ConfigEntry entry, java.awt.Component parent) {
        javax.swing.JComboBox<String> kind = new javax.swing.JComboBox<>(new String[] {FILE_ASSOCIATION, URL_SCHEME_HANDLER});
        kind.setName(KIND_COMBO);
        javax.swing.JTextField value = new javax.swing.JTextField(20);
        value.setName(VALUE_FIELD);
        javax.swing.JTextField description = new javax.swing.JTextField(20);
        description.setName(DESCRIPTION_FIELD);
        if (entry instanceof FileAssociation association) {
            value.setText(association.getExtensions(false));
            description.setText(association.getDescription(false));
        } else if (entry instanceof UrlSchemeHandler handler) {
            kind.setSelectedItem(URL_SCHEME_HANDLER);
            value.setText(handler.getScheme(false));
        }
        kind.setEnabled(entry == null);
        javax.swing.JPanel form = new javax.swing.JPanel(new net.miginfocom.swing.MigLayout("wrap 2", "[][grow,fill]"));
        form.add(new javax.swing.JLabel("Kind:"));
        form.add(kind);
        form.add(new javax.swing.JLabel("Extensions or scheme:"));
        form.add(value);
        form.add(new javax.swing.JLabel("Description:"));
        form.add(description);
        if (javax.swing.JOptionPane.showConfirmDialog(parent, form, "Association", javax.swing.JOptionPane.OK_CANCEL_OPTION, javax.swing.JOptionPane.PLAIN_MESSAGE) != javax.swing.JOptionPane.OK_OPTION) {
            return null;
        }
        if (entry == null) entry = URL_SCHEME_HANDLER.equals(kind.getSelectedItem()) ? new UrlSchemeHandler() : new FileAssociation();
        if (entry instanceof FileAssociation association) {
            association.setExtensions(value.getText());
            association.setDescription(description.getText());
        } else {
            ((UrlSchemeHandler) entry).setScheme(value.getText());
        }
        return entry;
    }
}
