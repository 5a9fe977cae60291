/*
 * Shows a CertificateTable of strings in a dialog and returns the edited list. selectCertificates
 * sets the title, fills the table and shows the dialog. It then reads either the cancel state or
 * the table values.
 */
package com.install4j.gui.views.certificate;

import com.welneria.internal.gui.BaseDialog;
import com.install4j.gui.ownerView;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class CertificateSelectionDialog extends BaseDialog {
    private CertificateTable table;
    private ownerView owner;

    public CertificateSelectionDialog(ownerView owner) {
        super(owner);
        this.owner = owner;
        setupDialog();
    }

    @Override
    protected String getDialogTitle() {
        // There is no fixed title; selectCertificates sets it on each call.
        return null;
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        table = new CertificateTable(owner);
    }

    public List<String> selectCertificates(List<String> preSelectedCertificates, String title) {
        setTitle(title);
        table.setValues(preSelectedCertificates);
        setVisible(true);
        // Returns null on cancel rather than an empty list, so callers can tell a cancel apart
        // from a list whose entries were all removed.
        if (isCanceled()) {
            // cancel
            return null;
        } else {
            return table.getValues();
        }
    }

    @Override
    protected JComponent createContentPanel() {
        JPanel panel = new JPanel(new MigLayout("insets 0, wrap", "[grow]"));
        panel.add(table, "grow, pushy");
        return panel;
    }

    @Override
    protected int getPreferredWidth() {
        return 400;
    }

    @Override
    protected int getPreferredHeight() {
        return 400;
    }
}
