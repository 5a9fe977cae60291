/*
 * Property table in which some bean properties can be entered either directly or as a text
 * override, a string kept in the bean config's override map under the property name. A row counts
 * as overridden when its property can be overridden and its name is a key in that map. The value
 * column of an overridden row then reads, writes, renders and edits the map's string instead of
 * the property value. A right-click menu switches a row between the two input modes or resets it
 * to its default, and these changes are registered as undoable edits with the owning editor pane.
 * Value tooltips show i18n and compiler variables resolved through the project's variable
 * resolver.
 */
package com.install4j.gui.views.installer.propertysheet;

import com.welneria.internal.gui.ActionPopupMenu;
import com.welneria.internal.gui.SimpleAction;
import com.welneria.internal.gui.properties.BasicPropertyTable;
import com.welneria.internal.gui.properties.CategoryProperty;
import com.welneria.internal.gui.properties.PropertyValueRenderer;
import com.welneria.internal.util.BeanInfoUtil;
import com.welneria.internal.util.TextUtil;
import com.exe4j.undo.UndoSupport;
import com.exe4j.variables.VariableException;
import com.exe4j.variables.VariableResolver;
import com.install4j.gui.views.installer.beans.BeanDescriptorProperty;
import com.install4j.gui.views.installer.beans.BeanEditorPane;
import com.install4j.gui.views.installer.beans.BeanPropertyPane;
import com.install4j.gui.views.installer.beans.DefaultValueProperty;
import com.install4j.gui.views.installer.edits.EditorState;
import com.install4j.gui.views.installer.edits.PropertyMapEdit;
import com.install4j.gui.views.installer.edits.PropertyStyleEdit;
import com.install4j.gui.views.installer.edits.PropertyTextEdit;
import com.jidesoft.converter.ObjectConverterManager;
import com.jidesoft.grid.Property;
import com.jidesoft.grid.Row;
import com.jidesoft.utils.HtmlUtils;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;
import java.util.Objects;

import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TextOverrideTable extends BasicPropertyTable {
    /**
     * One renderer instance shared by all tables for the value cells of overridden rows.
     */
    private static final TextOverrideCellRenderer valueRenderer = new TextOverrideCellRenderer();

    /**
     * DIRECT edits the property value itself; TEXT edits the string stored in the override map.
     */
    public enum InputMode {
        DIRECT("Direct"), TEXT("Text");

        private final String label;

        InputMode(String label) {
            this.label = label;
        }

        @NotNull
        public String getSwitchLabel() {
            return "Switch To " + TextUtil.formatLabel(toString()) + " Mode";
        }

        public String getSwitchedMessage() {
            return "Switched to " + TextUtil.formatLabel(toString()) + " mode";
        }

        public InputMode getOpposite() {
            return this == DIRECT ? TEXT : DIRECT;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public class SwitchModeAction extends SimpleAction {
        @Nullable
        private InputMode mode;

        public SwitchModeAction() {
            setActionName("Switch");
        }

        public void setMode(@Nullable InputMode mode) {
            this.mode = mode;
            if (mode != null) {
                setActionName(mode.getSwitchLabel());
                setEnabled(true);
            } else {
                setActionName("No Alternative Input Mode Available");
                setEnabled(false);
            }
        }

        @Override
        public void actionPerformed(ActionEvent evt) {
            TableCellEditor cellEditor = getCellEditor();
            if (cellEditor != null) {
                // Any open cell edit is cancelled first, so its pending value is discarded rather
                // than committed while the mode changes.
                cellEditor.cancelCellEditing();
            }
            // Acts on the selected property, which showPopupMenu has made the clicked row.
            switchInputMode(mode, getSelectedProperty());
        }
    }

    public class ResetValueAction extends SimpleAction {
        public ResetValueAction() {
            setActionName("Reset to Default");
        }

        @Override
        public void actionPerformed(ActionEvent evt) {
            resetToDefault(getSelectedProperty());
        }
    }

    private BeanPropertyPane<?> screen;
    private SwitchModeAction switchAction;
    private ResetValueAction resetAction;
    private ActionPopupMenu popupMenu;
    /**
     * Set when a switch to text mode opens a cell editor. Cancelling that editor switches the row
     * back to direct mode; stopping it keeps the override. Both cases clear the flag.
     */
    private boolean textModeStarted;
    /**
     * Given by the creator; this class only exposes it through getAllowTextMode.
     */
    private boolean allowTextMode;

    public TextOverrideTable(BeanPropertyPane<?> screen, boolean allowTextMode) {
        this.screen = screen;
        this.allowTextMode = allowTextMode;
        this.switchAction = new SwitchModeAction();
        this.resetAction = new ResetValueAction();
        setDoubleClickEnabled(false);
        // Popup triggers are checked on both press and release because platforms differ in which
        // of the two events reports the trigger.
        addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    showPopupMenu(e);
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    showPopupMenu(e);
                }
            }
        });
    }

    public boolean getAllowTextMode() {
        return allowTextMode;
    }

    @Override
    public Row expandableRowAtPoint(Point point) {
        // Points outside any row give -1 and return null. Only category rows, flagged or typed as
        // CategoryProperty, are handed to the superclass for expansion; every other row returns
        // null.
        int rowAtPoint = rowAtPoint(point);
        if (rowAtPoint != -1) {
            Property property = propertyAtRow(rowAtPoint);
            if (property.isCategoryRow() || property instanceof CategoryProperty) {
                return super.expandableRowAtPoint(point);
            }
        }
        return null;
    }

    private void showPopupMenu(MouseEvent e) {
        int x = e.getX();
        int y = e.getY();
        int row = rowAtPoint(new Point(x, y));
        if (row < 0) {
            return;
        }
        Property property = propertyAtRow(row);
        // Category rows get no menu at all.
        if (property.isCategoryRow()) {
            return;
        }
        InputMode mode = getInputMode(property);
        // Right-clicking a row other than the first selected row selects just that row, so the
        // actions work on the clicked property. Right-clicking the first selected row keeps the
        // existing selection.
        if (this.getSelectedRow() != row) {
            this.clearSelection();
            this.getSelectionModel().setSelectionInterval(row, row);
        }
        // The menu is built once on first use and reused. Both actions are updated for the clicked
        // row before each showing.
        if (popupMenu == null) {
            popupMenu = new ActionPopupMenu();
            popupMenu.add(switchAction);
            popupMenu.add(resetAction);
        }
        switchAction.setMode(mode);
        // Reset is offered only for editable rows that are not at their default. Properties
        // without default tracking count as at default, so reset stays disabled for them.
        resetAction.setEnabled(property.isEditable() && !hasDefault(property));
        popupMenu.show(this, x, y);
    }

    /**
     * Returns the mode to switch to: DIRECT when an override exists, TEXT when the property can be
     * overridden but has none, and null when it cannot be overridden.
     */
    @Nullable
    private InputMode getInputMode(Property property) {
        if (isTextOverridable(property)) {
            if (getOverrideMap(property).containsKey(property.getName())) {
                return InputMode.DIRECT;
            } else {
                return InputMode.TEXT;
            }
        } else {
            return null;
        }
    }

    private boolean hasDefault(Property property) {
        // Properties that are not DefaultValueProperty are treated as already holding their
        // default.
        return property instanceof DefaultValueProperty ? ((DefaultValueProperty)property).hasDefaultValue() : true;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // In an overridden row the value column shows the override string from the map instead of
        // the property value.
        if (column == 1 && isOverriddenRow(row)) {
            Property property = propertyAtRow(row);
            return getOverrideMap(property).get(property.getName());
        } else {
            return super.getValueAt(row, column);
        }
    }

    @Override
    public void setValueAt(Object aValue, int row, int column) {
        if (column == 1 && isOverriddenRow(row)) {
            Property property = propertyAtRow(row);
            String propertyName = property.getName();
            String prevTextOverride = getOverrideValue(property);
            String newTextOverride = (String) aValue;
            UndoSupport undoSupport = screen.getEditorPane().getUndoSupport();
            boolean undoLogged = undoSupport.isLogging();
            // Unchanged text neither touches the map nor creates an undo entry. Otherwise the map
            // is updated, listeners are notified, and a PropertyTextEdit records the old and new
            // strings.
            if (!Objects.equals(prevTextOverride, newTextOverride)) {
                getOverrideMap(property).put(propertyName, newTextOverride);
                fireValueChanged(property);
                undoSupport.getUndoManager().registerEdit(new PropertyTextEdit(property, prevTextOverride, newTextOverride, this, "Changed text override for " + getPropertyModel().getPropertyLabel(property), new EditorState(screen.getEditorPane().getApplication()), undoSupport, undoLogged));
            }
        } else {
            super.setValueAt(aValue, row, column);
        }
    }

    public BeanPropertyPane getScreen() {
        return screen;
    }

    @Override
    public TableCellEditor getCellEditor(int row, int column) {
        // Every overridden row gets a fresh text editor bound to the editor pane each time one is
        // requested.
        if (isOverriddenRow(row)) {
            return new TextOverrideCellEditor(screen.getEditorPane());
        }
        return super.getCellEditor(row, column);
    }

    @Override
    protected TableCellRenderer createPropertyCellRenderer() {
        return new ModifiedIconRenderer();
    }

    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        // Only the value column of an overridden row uses the shared override renderer.
        if (column == 1 && isOverriddenRow(row)) {
            return valueRenderer;
        } else {
            return super.getCellRenderer(row, column);
        }
    }

    private boolean isOverriddenRow(int row) {
        return isOverridden(propertyAtRow(row));
    }

    public boolean isOverridden(Property property) {
        // The overridability check runs first because getOverrideMap casts to
        // BeanDescriptorProperty, which isTextOverridable has already confirmed.
        return isTextOverridable(property) && getOverrideMap(property).containsKey(property.getName());
    }


    public boolean isTextOverridable(Property property) {
        // Only bean descriptor properties qualify. Beans whose class name matches the built-in
        // prefixes skip the descriptor check; other beans need allowTextOverride set on the
        // descriptor. In both cases a text converter must exist for the property type.
        if ((Object) property instanceof BeanDescriptorProperty setting) {
            if (!isRuntimeComponent() && !allowsTextOverride(setting)) {
                return false;
            }
            return TextOverrideConverters.getConverter(property.getType()) != null;
        }
        return false;
    }

    public boolean isRuntimeComponent() {
        String className = getScreen().getBeanConfig().getClassName();
        return className.startsWith("com.install4j.runtime.beans.") || className.startsWith("com.install4j.extensions.");
    }

    private boolean allowsTextOverride(BeanDescriptorProperty setting) {
        // A descriptor without the attribute counts as false.
        return BeanInfoUtil.getAttribute(setting.getPropertyDescriptor(), "allowTextOverride", Boolean.valueOf(false), Boolean.class);
    }

    public Map<String, String> getOverrideMap(Property property) {
        // The map is read from the bean config on each call. Callers must pass a
        // BeanDescriptorProperty or the cast fails.
        return ((BeanDescriptorProperty) (Object) property).getConfig().getTextOverrides();
    }

    public void fireValueChanged(Property property) {
        // Fires a change for the property name with placeholder old and new values true and false.
        // Because the two differ, listeners get notified.
        getPropertyModel().firePropertyChange(property.getName(), true, false);
    }

    public PropertyTableModel getPropertyModel() {
        return (PropertyTableModel) getPropertyTableModel();
    }

    @Override
    public void editingCanceled(ChangeEvent event) {
        super.editingCanceled(event);
        // Cancelling the editor opened by a switch to text mode reverses that switch and removes
        // the empty override again. This registers a second undo edit.
        if (textModeStarted) {
            switchInputMode(InputMode.DIRECT, getSelectedProperty());
            textModeStarted = false;
        }
    }

    @Override
    public void editingStopped(ChangeEvent event) {
        super.editingStopped(event);
        // A stopped edit keeps the override and ends the pending text-mode switch.
        textModeStarted = false;
    }

    public void switchInputMode(InputMode targetMode, Property property) {
        Map textOverrideMap = getOverrideMap(property);
        String key = property.getName();
        // The previous override, or null if there was none, goes into the undo edit so the switch
        // can be reversed.
        String prevValue = (String) textOverrideMap.get(key);
        if (targetMode == InputMode.DIRECT) {
            // Removing the key turns the row back to direct input. The cell update makes the table
            // redraw its value column from the property.
            textOverrideMap.remove(key);
            getPropertyModel().fireTableCellUpdated(rowOfProperty(key), 1);
        } else {
            textModeStarted = true;
            // An empty string is stored so the row counts as overridden at once. Its content then
            // comes from the cell editor opened below.
            textOverrideMap.put(key, "");
        }
        BeanEditorPane owner = screen.getEditorPane();
        UndoSupport undoSupport = owner.getUndoSupport();
        boolean undoLogged = undoSupport.isLogging();
        fireValueChanged(property);
        if (targetMode == InputMode.TEXT) {
            // The editor opens on the selected row, so the property is expected to be on that row.
            editCellAt(getSelectedRow(), 1);
        }
        undoSupport.getUndoManager().registerEdit(new PropertyStyleEdit(targetMode, prevValue, property, this, targetMode.getSwitchedMessage() + " for " + getPropertyModel().getPropertyLabel(property), new EditorState(owner.getApplication()), undoSupport, undoLogged));
    }

    public void resetToDefault(Property property) {
        if (property instanceof DefaultValueProperty) {
            // Pending edits are committed first, so the recorded old value includes them.
            getScreen().commitEdits();
            Object oldValue = property.getValue();
            // Reset clears both the value and any override text, so both are captured and handed
            // to PropertyMapEdit to be restored on undo.
            String oldTextValue = getOverrideValue(property);
            property.setValue(((DefaultValueProperty)property).getDefaultValue());
            removeOverride(property);
            BeanEditorPane owner = screen.getEditorPane();
            UndoSupport undoSupport = owner.getUndoSupport();
            boolean undoLogged = undoSupport.isLogging();
            fireValueChanged(property);
            repaint();
            undoSupport.getUndoManager().registerEdit(new PropertyMapEdit(property, oldValue, oldTextValue, "Reset " + getPropertyModel().getPropertyLabel(property), new EditorState(owner.getApplication()), this, undoSupport, undoLogged));
        }
    }

    private void removeOverride(Property property) {
        if ((Object) property instanceof BeanDescriptorProperty) {
            getOverrideMap(property).remove(property.getName());
        }
    }

    private String getOverrideValue(Property property) {
        if ((Object) property instanceof BeanDescriptorProperty) {
            return (String) getOverrideMap(property).get(property.getName());
        }
        return null;
    }

    @Override
    protected boolean needToolTip(int rowIndex, int columnIndex, MouseEvent event) {
        // A resolvable variable reference forces a tooltip, whatever the superclass would decide.
        if (getResolvedTooltip(rowIndex, columnIndex) != null) {
            return true;
        }
        return super.needToolTip(rowIndex, columnIndex, event);
    }

    private String getResolvedTooltip(int rowIndex, int columnIndex) {
        if (columnIndex == 1) {
            TableCellRenderer cellRenderer = getActualCellRenderer(rowIndex, columnIndex);
            Property prop = propertyAtRow(rowIndex);
            // Only text-style value renderers get resolved tooltips. The value is first turned
            // into its converter string form so variable references can be found.
            if ((cellRenderer instanceof TextPropertyRenderer || cellRenderer instanceof PropertyValueRenderer) && prop != null) {
                String textVal = ObjectConverterManager.toString(prop.getValue(), prop.getType(), prop.getConverterContext());
                // Resolution runs only for text containing ${i18n: or ${compiler: references. A
                // resolution failure yields null, and the caller falls back to the superclass
                // tooltip.
                if (textVal.contains("${i18n:") || textVal.contains("${compiler:")) {
                    VariableResolver variableResolver = getScreen().getBeanConfig().getProject().getVariableResolver();
                    try {
                        return variableResolver.toText(variableResolver.resolve(textVal));
                    } catch (VariableException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        // getCellAt returns the column in x and the row in y, hence the swapped order in the next
        // call.
        Point pt = getCellAt(event.getPoint());
        String tooltip = getResolvedTooltip(pt.y, pt.x);
        if (tooltip != null) {
            return "<html>" + HtmlUtils.formatHtmlSubString(tooltip) + "</html>";
        }
        return super.getToolTipText(event);
    }
}
