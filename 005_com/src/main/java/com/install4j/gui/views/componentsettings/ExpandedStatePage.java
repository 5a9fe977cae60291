/*
 * Shows one checkbox bound to a component folder's expanded flag, and each reload rebinds it to
 * the current folder.
 */
package com.install4j.gui.views.componentsettings;

import com.exe4j.controls.BoundCheckBox;
import com.install4j.config.components.ComponentFolder;
import com.install4j.gui.views.common.tree.ValueEditor;
import com.install4j.gui.views.project.components.ComponentPanel;
import com.install4j.gui.views.project.components.ValueEditorContext;

public class ExpandedStatePage

    extends ValueEditor<ComponentFolder, ComponentPanel> {

    public static final String expandedCheckboxName = "expandedCheckbox";

    private BoundCheckBox expandedCheckbox;

    public ExpandedStatePage(ValueEditorContext context) {
        super(context);
    }

    @Override
    public void reload() {
        super.reload();

        ComponentFolder expandedNodeData = getElement();
        // The getter and setter come from the folder read just above, so toggling the box writes
        // straight to that folder.
        expandedCheckbox.bind(expandedNodeData::isExpanded, expandedNodeData::setExpanded);
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        this.expandedCheckbox = new BoundCheckBox("Initially expanded", this::getUndoContext, this.getOwnerView());
        expandedCheckbox.setName(expandedCheckboxName);
    }

    @Override
    protected void addComponents() {
        super.addComponents();

        // Added after the base components; the name set in createComponents identifies it as
        // expandedCheckboxName.
        add(expandedCheckbox);
    }
}
