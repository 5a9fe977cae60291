/*
 * Defines the six columns of a certificate table as enum constants, each holding a
 * ColumnDefinition with its header name, width and value type. The two validity-date columns go
 * through configureColumn, which fixes their width and attaches DateCellRenderer so Date values
 * show as year-month-day text.
 */
package com.install4j.gui.views.certificate;

import com.welneria.internal.gui.table.model.ColumnDefinition;
import com.welneria.internal.gui.table.model.ColumnKey;

import java.awt.Component;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public enum CertificateColumn implements ColumnKey {
    LABEL(new ColumnDefinition().name("Label").width(150).type(String.class)),
    SUBJECT(new ColumnDefinition().name("Subject").width(200).type(String.class)),
    ISSUER(new ColumnDefinition().name("Issuer").width(200).type(String.class)),
    NOT_BEFORE(configureColumn(new ColumnDefinition().name("Not Before"))),
    NOT_AFTER(configureColumn(new ColumnDefinition().name("Not After"))),
    SERIAL(new ColumnDefinition().name("Serial").width(200).type(String.class))
    ;

    private final ColumnDefinition definition;

    CertificateColumn(ColumnDefinition definition) {
        this.definition = definition;
    }

    @Override
    public ColumnDefinition getDefinition() {
        return definition;
    }

    @Override
    public String toString() {
        return definition.getName();
    }

    /**
     * Changes and returns the same definition, so it can be used inline as a constant's argument.
     * Setting width and maxWidth both to 120 stops the date columns from growing wider.
     */
    private static ColumnDefinition configureColumn(ColumnDefinition columnDefinition) {
        columnDefinition.width(120).maxWidth(120).type(Date.class).renderer(DateCellRenderer.class);
        return columnDefinition;
    }

    public static class DateCellRenderer extends DefaultTableCellRenderer {
        private static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        @Override
        public Component getTableCellRendererComponent(JTable table, Object object, boolean sel, boolean hasFocus, int row, int column) {
            // Values that are not Dates, including null, are passed on without formatting.
            if (object instanceof Date) {
                object = dateFormat.format((Date) object);
            }
            // Passes false for hasFocus, so the focused cell is drawn without the focus border
            // that DefaultTableCellRenderer would otherwise add.
            return super.getTableCellRendererComponent(table, object, sel, false, row, column);
        }
    }
}
