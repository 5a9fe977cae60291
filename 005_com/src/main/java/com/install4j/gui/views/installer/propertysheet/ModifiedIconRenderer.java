/*
 * Paints the name cells of the property sheet. Editable properties whose value is not their
 * default get a small marker drawn above the bottom edge. Category rows get no indent icon, and
 * every other row gets an empty one, so only leaf properties are indented.
 */
package com.install4j.gui.views.installer.propertysheet;

import com.welneria.internal.gui.IconLoader;
import com.welneria.internal.gui.properties.CategoryProperty;
import com.welneria.internal.gui.properties.PropertyNameCellRenderer;
import com.install4j.gui.views.installer.beans.DefaultValueProperty;
import com.jidesoft.grid.Property;
import com.jidesoft.icons.IconsFactory;

import java.awt.Graphics;

import javax.swing.Icon;

public class ModifiedIconRenderer extends PropertyNameCellRenderer {
    private static Icon modifiedIcon = IconLoader.getIcon("modified.svg", 8);

    @Override
    protected void paintDecorations(Graphics g, int bottomY) {
        super.paintDecorations(g, bottomY);

        Property property = getRenderedProperty();
        // Only DefaultValueProperty rows can report whether they hold their default, so other
        // property kinds never show the marker. Read-only rows are skipped even when they differ
        // from their default.
        if (property.isEditable() && property instanceof DefaultValueProperty
                 && !((DefaultValueProperty)property).hasDefaultValue()) {
            // Centres the icon across a 16-pixel strip and raises it above bottomY. For an icon 8
            // pixels high, x = (16 - 8) / 2 = 4 and y = bottomY - 8 / 2 - 8 = bottomY - 12.
            modifiedIcon.paintIcon(this, g, (16 - modifiedIcon.getIconHeight()) / 2, bottomY - modifiedIcon.getIconHeight() / 2 - modifiedIcon.getIconHeight());
        }
    }

    @Override
    protected Icon getIndentIcon() {
        Property property = getRenderedProperty();
        // Category rows, whether flagged as category rows or typed as CategoryProperty, get null
        // and so take no indent space. Every other row gets an empty icon, which keeps the indent
        // without drawing anything.
        if (property.isCategoryRow() || property instanceof CategoryProperty) {
            return null;
        } else {
            return IconsFactory.EMPTY_ICON;
        }
    }
}
