/*
 * Table model for the bean property sheet that adds editor behaviour on top of the basic property
 * model. Before a category row is read, it asks the owning pane to prepare that category. Values
 * are read with the global i18n replacement flag turned off. Each value write goes through the
 * superclass, and a PropertyValueEdit is then registered with the owning editor pane's undo
 * manager, labelled with the property and the current node. While the property list is built, one
 * specially named node is dissolved and its child categories become top-level categories.
 */
package com.install4j.gui.views.installer.propertysheet;

import com.welneria.internal.gui.properties.BasicPropertyTableModel;
import com.welneria.internal.gui.properties.CategoryProperty;
import com.exe4j.undo.UndoSupport;
import com.install4j.api.beans.ActionList;
import com.install4j.gui.views.installer.beans.BeanEditorPane;
import com.install4j.gui.views.installer.beans.BeanPropertyPane;
import com.install4j.gui.views.installer.edits.EditorState;
import com.install4j.gui.views.installer.edits.PropertyValueEdit;
import com.install4j.runtime.beans.LightOrDarkColor;
import com.install4j.runtime.installer.InstallerVariables;
import com.jidesoft.grid.Property;

import java.awt.Color;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class PropertyTableModel extends BasicPropertyTableModel<Property> {
    /**
     * Name of the node whose CategoryProperty children buildProperties lifts to the top level; the
     * node itself is removed from the list.
     */
    public final static String PROMOTED_SUBCATEGORIES_KEY = "__i4j_promoted_subcategories";

    private BeanPropertyPane<?> installer;

    public PropertyTableModel(List<Property> properties, BeanPropertyPane<?> installer) {
        super(properties);
        this.installer = installer;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Property property = getPropertyAt(rowIndex);
        if (property.isCategoryRow()) {
            installer.prepareCategory(property);
        }
        // values are read with i18n variables left unresolved
        boolean replaced = InstallerVariables.isReplaceI18nVariables();
        if (replaced) {
            InstallerVariables.setReplaceI18nVariables(false);
        }
        try {
            return super.getValueAt(rowIndex, columnIndex);
        } finally {
            if (replaced) {
                InstallerVariables.setReplaceI18nVariables(true);
            }
        }
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        Property property = getPropertyAt(rowIndex);
        // The old value is captured before the superclass write so the undo edit can put it back.
        Object before = property.getValue();
        BeanEditorPane owner = installer.getEditorPane();
        UndoSupport undoSupport = owner.getUndoSupport();
        // The logging state is sampled before the write and handed to the edit along with the old
        // and new values.
        boolean undoLogged = undoSupport.isLogging();
        super.setValueAt(value, rowIndex, columnIndex);
        // ActionList properties get an extra cell-updated event after the write, so listeners
        // redraw that cell.
        if (property.getType() == ActionList.class) {
            fireTableCellUpdated(rowIndex, columnIndex);
        }
        // Only column 1, the value column, creates an undo entry, and only when the new value
        // differs by Objects.equals. Re-committing an unchanged value leaves the undo history
        // alone. The new value is the argument as passed, not whatever the property holds after
        // the write.
        if (columnIndex == 1) {
            Object after = value;
            if (!Objects.equals(before, after)) {
                String label = getPropertyLabel(property);
                undoSupport.getUndoManager().registerEdit(new PropertyValueEdit(property, before, after, installer.getPropertyTable(), "Changed property " + label, new EditorState(owner.getApplication()), undoSupport, undoLogged));
            }
        }
    }

    @NotNull
    public String getPropertyLabel(Property property) {
        // For a property displayed as Width on a node whose config is named Main, this gives
        // "\"Width\" of Main". Edit descriptions are built from this label.
        return "\"" + property.getDisplayName() + "\" of " + installer.getEditorPane().getCurrentNode().getConfig().getDisplayName();
    }

    @Override
    protected List<Property> buildProperties(List<Property> beanProperties) {
        List<Property> properties = super.buildProperties(beanProperties);
        // the children of the promoted node become top-level categories
        for (Property property : properties) {
            if (property.getName().equals(PROMOTED_SUBCATEGORIES_KEY) && property.hasChildren()) {
                for (Object child : property.getChildren()) {
                    if (child instanceof CategoryProperty) {
                        CategoryProperty categoryProperty = (CategoryProperty)child;
                        // addFirst puts each child at the front, so the lifted categories end up
                        // in reverse order ahead of all other entries. For children A then B the
                        // result starts B, A. Clearing the parent and setting the category-row
                        // flag makes them show as root categories.
                        properties.addFirst(categoryProperty);
                        categoryProperty.setParent(null);
                        categoryProperty.setCategoryRow(true);
                    }
                }
                // Children that are not CategoryProperty are not moved, so they drop out of the
                // list together with the promoted node.
                properties.remove(property);
                break;
            }
        }
        return properties;
    }

    @Override
    protected synchronized void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    @Override
    protected boolean compares(Object one, Object another) {
        if (one != null && another != null) {
            Class<?> oneType = one.getClass();
            Class<?> anotherType = another.getClass();
            // A LightOrDarkColor compared with a plain Color gives false in either order before
            // the superclass comparison is consulted. Switching a value between the two kinds
            // therefore always counts as a change.
            if (oneType == LightOrDarkColor.class && anotherType == Color.class) {
                return false;
            } else if (anotherType == LightOrDarkColor.class && oneType == Color.class) {
                return false;
            }
        }
        return super.compares(one, another);
    }
}
