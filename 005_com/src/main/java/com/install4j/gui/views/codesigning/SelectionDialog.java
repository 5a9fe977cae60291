/*
 * Provides a table dialog for picking a certificate, in two variants chosen by the static create
 * factory. The serial variant labels its serial button "Select by serial" and adds a "Select by
 * label" button, which switches selectionMode to LABEL before confirming. The nested label variant
 * keeps the base serial button, adds no label button, removes the first column from the view and
 * sorts by column 1. Afterwards, callers read getSelectedInfo for the chosen certificate, or null
 * with no row, and getSelectionMode for how it was chosen.
 */
package com.install4j.gui.views.codesigning;

import com.welneria.internal.gui.AbstractSelectionDialog;
import com.welneria.internal.gui.table.column.ColumnType;
import com.install4j.config.signing.SelectionMode;
import com.install4j.core.signing.Certificate;
import com.install4j.gui.views.certificate.CertificateColumn;
import com.install4j.gui.views.certificate.CertificateRowModel;

import java.awt.Window;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.TableColumn;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SelectionDialog extends AbstractSelectionDialog<CertificateRowModel> {

    public static SelectionDialog create(Window parent, List<CertificateRowModel> certInfos, String serialNumber, String label, boolean serial) {
        // Passing true returns this class; passing false returns LabelSelectionDialog. Both
        // receive the same arguments.
        return serial ? new SelectionDialog(parent, certInfos, serialNumber, label) : new LabelSelectionDialog(parent, certInfos, serialNumber, label);
    }

    private JButton selectByLabelButton;
    @NotNull
    private SelectionMode selectionMode = SelectionMode.SERIAL;

    private SelectionDialog(Window parent, List<CertificateRowModel> certInfos, String serialNumber, String label) {
        super(parent, certInfos, serialNumber, label, 1000, 500);
    }

    @Override
    protected ColumnType[] getColumnTypes() {
        return CertificateColumn.values();
    }

    @Override
    protected void updateButtons() {
        CertificateRowModel selectedItem = getSelectedItem();
        // The label button is usable only when a row is selected and that row's certificate
        // reports isValid. The superclass then updates its own buttons.
        selectByLabelButton.setEnabled(selectedItem != null && selectedItem.getCertificate().isValid());
        super.updateButtons();
    }

    @NotNull
    public SelectionMode getSelectionMode() {
        return selectionMode;
    }

    @Override
    protected int[] getVisibleColumns() {
        return new int[]{0, 1, 2};
    }

    protected boolean usesSerialSelection() {
        return true;
    }

    @Override
    protected void createComponents() {
        // Created before super.createComponents, so the button already exists when the base setup
        // reaches addButtons or updateButtons.
        selectByLabelButton = new JButton("Select by label");
        super.createComponents();
    }

    @Override
    protected void addListeners() {
        super.addListeners();
        selectByLabelButton.addActionListener(evt -> {
            // The mode is set before confirmSelection, so a caller checking getSelectionMode after
            // the dialog closes sees LABEL.
            selectionMode = SelectionMode.LABEL;
            confirmSelection();
        });
    }

    @Override
    protected JButton createSerialButton() {
        if (usesSerialSelection()) {
            return new JButton("Select by serial");
        } else {
            return super.createSerialButton();
        }
    }

    @Override
    protected void addButtons(JPanel buttonPanel) {
        super.addButtons(buttonPanel);
        if (usesSerialSelection()) {
            // Only the serial variant places the label button. The label variant still creates it
            // and adds its listener but never shows it.
            buttonPanel.add(selectByLabelButton, "tag ok, sgy buttons");
        }
    }

    @Nullable
    public Certificate getSelectedInfo() {
        CertificateRowModel selectedItem = getSelectedItem();
        return selectedItem == null ? null : selectedItem.getCertificate();
    }

    private static class LabelSelectionDialog extends SelectionDialog {
        public LabelSelectionDialog(Window parent, List<CertificateRowModel> certInfos, String serialNumber, String label) {
            super(parent, certInfos, serialNumber, label);
        }

        @Override
        protected void configureColumns() {
            super.configureColumns();
            // hide the first column and sort by the next one
            TableColumn visibleColumn = (TableColumn) getTable().getColumnModel().getColumns().nextElement();
            // Removing a TableColumn from the column model only hides it in the view; the table
            // model still holds that column's data.
            getTable().getColumnModel().removeColumn(visibleColumn);
            getTable().sortColumn(1);
        }

        @Override
        protected int[] getVisibleColumns() {
            // Lists only columns 1 and 2, which matches column 0 being removed in
            // configureColumns.
            return new int[]{1, 2};
        }

        @Override
        protected boolean usesSerialSelection() {
            return false;
        }
    }
}
