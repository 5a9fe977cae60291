/*
 * A generic description editor for component nodes that maps the base tree editor's description
 * text onto the node and adds two display checkboxes. The help-button box has its enabled state
 * bound to the description box. getDescription and setDescription give the base class read and
 * write access to the text, and reload binds both boxes to the current node.
 */
package com.install4j.gui.views.componentsettings;

import com.welneria.internal.gui.ComponentEnabler;
import com.exe4j.controls.BoundCheckBox;
import com.install4j.config.components.ComponentNode;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.common.tree.TreeEditor;
import com.install4j.gui.views.common.tree.TreeEditorContext;
import com.install4j.gui.views.project.components.ComponentPanel;

public class DescriptionEditor<C extends ComponentNode>

    extends TreeEditor<C, ComponentPanel> {
    public static final String displayDescriptionCheckboxName = "displayDescriptionCheckbox";
    public static final String hideHelpButtonCheckboxName = "hideHelpButtonCheckbox";

    private BoundCheckBox displayDescriptionCheckbox;
    private BoundCheckBox hideHelpButtonCheckbox;

    public DescriptionEditor(TreeEditorContext<C, ComponentPanel> context) {
        super(context);
    }

    @Override
    protected String getDescription() {
        // Supplies the base editor with the node's description, read with the flag false.
        return getElement().getDescription(false);
    }

    @Override
    protected void setDescription(String description) {
        getElement().setDescription(description);
    }

    @Override
    public void reload() {
        super.reload();

        C component = getElement();

        displayDescriptionCheckbox.bind(component::isDisplayDescription, component::setDisplayDescription);
        hideHelpButtonCheckbox.bind(component::isHideHelpButton, component::setHideHelpButton);
    }

    @Override
    protected void createComponents() {
        super.createComponents();

        ownerView ownerView = this.getOwnerView();
        this.displayDescriptionCheckbox = new BoundCheckBox("Expand description automatically", this::getUndoContext, ownerView);
        displayDescriptionCheckbox.setName(displayDescriptionCheckboxName);
        // The help-button box is created, bound through ComponentEnabler to
        // displayDescriptionCheckbox for its enabled state, and stored in one step.
        hideHelpButtonCheckbox = ComponentEnabler.bindEnabled(new BoundCheckBox("Hide help button", this::getUndoContext, ownerView), displayDescriptionCheckbox);
        hideHelpButtonCheckbox.setName(hideHelpButtonCheckboxName);
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();

        // Both boxes go on new rows below whatever the base layout added.
        add(displayDescriptionCheckbox, "newline");
        add(hideHelpButtonCheckbox, "newline");
    }

    @Override
    protected String getHelpText() {
        // The base editor pulls the help text and the title through these overrides.
        return "You can optionally enter a description for this installation component that can be displayed to the user in the installer.";
    }

    @Override
    protected String getTitle() {
        return "Description of installation component";
    }
}
