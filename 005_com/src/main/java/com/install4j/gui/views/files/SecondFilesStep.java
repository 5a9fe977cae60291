// Stand-in for the desktop tool's SecondFilesStep (framework not in the tree; it shows the component pages of
// this module, so it is here and not in stubs/ide; see README).
package com.install4j.gui.views.files;

import com.install4j.config.components.ComponentFolder;
import com.install4j.config.components.ComponentNode;
import com.install4j.config.components.InstallationComponent;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.common.tree.TreeEditorContext;
import com.install4j.gui.views.componentsettings.ComponentCheckboxesPage;
import com.install4j.gui.views.componentsettings.DependenciesPage;
import com.install4j.gui.views.componentsettings.DescriptionEditor;
import com.install4j.gui.views.componentsettings.ExpandedStatePage;
import com.install4j.gui.views.componentsettings.FilesPage;
import com.install4j.gui.views.project.components.ComponentEditorContext;
import com.install4j.gui.views.project.components.ComponentPanel;
import com.install4j.gui.views.project.components.ValueEditorContext;

/** The installation components of the project, each with its pages. */
public class SecondFilesStep extends javax.swing.JPanel {
    public SecondFilesStep(ownerView frame) {
        super(new java.awt.BorderLayout());
        ComponentPanel componentPanel = new ComponentPanel(frame);
        frame.putView(ComponentPanel.class, componentPanel);
        ComponentEditorContext context = new ComponentEditorContext(frame);
        DescriptionEditor<ComponentNode> description = new DescriptionEditor<>(new TreeEditorContext<>(frame));
        componentPanel.addPage("Description", description, ComponentNode.class, description::setElement);
        ComponentCheckboxesPage settings = new ComponentCheckboxesPage(context);
        componentPanel.addPage("Settings", settings, InstallationComponent.class, settings::setElement);
        FilesPage files = new FilesPage(context);
        componentPanel.addPage("Files", files, InstallationComponent.class, files::setElement);
        DependenciesPage dependencies = new DependenciesPage(context);
        componentPanel.addPage("Dependencies", dependencies, InstallationComponent.class, dependencies::setElement);
        ExpandedStatePage expandedState = new ExpandedStatePage(new ValueEditorContext(frame));
        componentPanel.addPage("Folder", expandedState, ComponentFolder.class, expandedState::setElement);
        add(componentPanel);
    }
}
