/*
 * Handles drag and clipboard transfer of style rows, accepting only the style data flavor. After
 * the base class creates a row for a transferred setting, the children of an Option are rebuilt
 * beneath that row and the row is repainted.
 */
package com.install4j.gui.views.installer.styles;

import com.install4j.config.beans.Option;
import com.install4j.config.beans.Setting;
import com.install4j.config.beans.ItemType;
import com.install4j.gui.views.installer.beans.Item;
import com.install4j.gui.views.installer.beans.ItemModifier;
import com.install4j.gui.views.installer.beans.ItemTransferHandler;
import com.jidesoft.grid.ExpandableRow;

import java.awt.datatransfer.DataFlavor;
import java.util.List;

public class StyleTransferHandler extends ItemTransferHandler<StyleEditor> {
    public StyleTransferHandler(StyleEditor editor) {
        super(editor);
    }

    @Override
    protected DataFlavor[] getDataFlavors() {
        return new DataFlavor[]{ItemType.STYLE.getDataFlavor()};
    }

    @Override
    protected Item createRow(Setting value, ExpandableRow lastRowToRemove, ItemModifier itemModifier) {
        Item row = super.createRow(value, lastRowToRemove, itemModifier);
        // A null row from the base class is returned as it is, with no children added.
        if (row != null) {
            if (value instanceof Option) {
                for (Setting setting : (List<Setting>) ((Option) value).getBeanConfigs()) {
                    StyleNodeBuilder.addNode(row, setting, itemModifier);
                }
            }
            // The index is looked up after the children are added, and one update event is fired
            // for that single row; index 4, for example, gives fireTableRowsUpdated(4, 4).
            int rowIndex = editor.getTable().getRowIndex(row);
            editor.getTableModel().fireTableRowsUpdated(rowIndex, rowIndex);
        }
        return row;
    }
}
