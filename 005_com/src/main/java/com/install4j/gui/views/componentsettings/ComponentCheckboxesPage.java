/*
 * Edits four boolean flags of an installation component through checkboxes that write straight
 * back to the model object. createComponents builds and names the boxes, addComponents places each
 * one with an HTML help text, and reload binds every box to the getter and setter of the element
 * now being edited. Because reload dereferences the fields, the base editor must create the
 * components before the first reload.
 */
package com.install4j.gui.views.componentsettings;

import com.welneria.internal.gui.HelpTextSupport;
import com.exe4j.controls.BoundCheckBox;
import com.install4j.config.components.InstallationComponent;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.common.tree.ValueEditor;
import com.install4j.gui.views.project.components.ComponentEditorContext;
import com.install4j.gui.views.project.components.ComponentPanel;

public class ComponentCheckboxesPage

    extends ValueEditor<InstallationComponent, ComponentPanel> {

    /**
     * Names given to the checkboxes with setName, so each box can be found by name in the
     * component hierarchy.
     */
    public static final String selectedCheckBoxName = "selectedCheckBox";
    public static final String changeableCheckBoxName = "changeableCheckBox";
    public static final String hiddenCheckBoxName = "hiddenCheckBox";
    public static final String downloadableCheckBoxName = "downloadableCheckBox";

    private BoundCheckBox selectedCheckBox;
    private BoundCheckBox changeableCheckBox;
    private BoundCheckBox hiddenCheckBox;
    private BoundCheckBox downloadableCheckBox;

    public ComponentCheckboxesPage(ComponentEditorContext context) {
        super(context);
    }

    @Override
    public void reload() {
        // The base reload runs first. The bindings below then read getElement, so each reload
        // rebinds the boxes to whichever component is now shown instead of the previous one.
        super.reload();

        InstallationComponent component = getElement();

        // Each bind pairs a getter and a setter on the same component object, so a box reads from
        // and writes to only that component.
        selectedCheckBox.bind(component::isSelected, component::setSelected);
        changeableCheckBox.bind(component::isChangeable, component::setChangeable);
        hiddenCheckBox.bind(component::isHidden, component::setHidden);
        downloadableCheckBox.bind(component::isDownloadable, component::setDownloadable);
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        ownerView ownerView = getOwnerView();
        // Every box receives this::getUndoContext as a method reference rather than the context
        // itself, along with the owner view fetched once above. The reference lets the undo
        // context be looked up each time it is needed instead of being fixed at construction.
        this.selectedCheckBox = new BoundCheckBox("Initially selected for installation",
                this::getUndoContext, ownerView);
        selectedCheckBox.setName(selectedCheckBoxName);
        this.changeableCheckBox = new BoundCheckBox("User can change selection state",
                this::getUndoContext, ownerView);
        changeableCheckBox.setName(changeableCheckBoxName);
        this.hiddenCheckBox = new BoundCheckBox("Initially hidden",
                this::getUndoContext, ownerView);
        hiddenCheckBox.setName(hiddenCheckBoxName);
        this.downloadableCheckBox = new BoundCheckBox("Downloadable component",
                this::getUndoContext, ownerView);
        downloadableCheckBox.setName(downloadableCheckBoxName);
    }

    @Override
    protected void addComponents() {
        super.addComponents();

        // The help texts are HTML. &lt; and &gt; escape the angle brackets around ID, and &#8203;
        // is a zero-width space that lets the long code fragment wrap between its parts.
        HelpTextSupport.addWithHelp(selectedCheckBox, this,
                "This setting determines whether the installation component will be installed by default. The selection state " +
                "can be changed by the user in an installation component selector or programmatically with calls to " +
                "<tt>context</tt>&#8203;<tt>.getInstallationComponentById(\"&lt;ID&gt;\")</tt>&#8203;<tt>.setSelected(...)</tt>.");
        // The changeable and hidden help texts both state that these flags leave programmatic
        // changes to the selection state possible.
        HelpTextSupport.addWithHelp(changeableCheckBox, this,
                "If selected, the user can change the selection state of the installation component in the installation component selector, " +
                "otherwise the checkbox is disabled.<p>The selection state can still be changed programmatically, regardless of this setting.</p>");
        HelpTextSupport.addWithHelp(hiddenCheckBox, this,
                "If selected, the installation component will not be displayed in the installation component selector." +
                "<p>The selection state can still be changed programmatically, regardless of this setting.</p>");
        HelpTextSupport.addWithHelp(downloadableCheckBox, this,
                "Whether the currently selected component should be externalized for installers whose <a href=\"install4j.concepts.mediaFiles\">data file type</a> is " +
                "set to \"Downloadable\".<p> These components can then be placed on a web server and are downloaded on demand if the users selects them.</p>");
    }
}
