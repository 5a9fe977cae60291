/*
 * Lets the user pick, from the other installation components, the ones the edited component
 * depends on, and stores them as a list of component IDs on the element. reload builds one
 * checkbox node per other component, pre-checks those whose IDs are already listed, and disables
 * any whose choice would close a dependency cycle. Each toggle records an undo edit and then
 * rewrites the whole ID list from the checked nodes, so the node list and the element's ID list
 * stay in step.
 */
package com.install4j.gui.views.componentsettings;

import com.welneria.internal.gui.CustomScrollPane;
import com.welneria.internal.gui.MultiLineLabel;
import com.welneria.internal.gui.tree.CheckboxTree;
import com.welneria.internal.gui.tree.CheckboxTreeNode;
import com.install4j.config.components.InstallationComponent;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.common.TreeNodeToggleAction;
import com.install4j.gui.views.common.tree.ListEditor;
import com.install4j.gui.views.project.components.ComponentEditorContext;
import com.install4j.gui.views.project.components.ComponentIcons;
import com.install4j.gui.views.project.components.ComponentPanel;

import java.util.Iterator;
import java.util.List;

import net.miginfocom.swing.MigLayout;

public class DependenciesPage

    extends ListEditor<InstallationComponent, ComponentPanel> {
    public static final String dependenciesTreeName = "dependenciesTree";

    private CheckboxTree dependenciesTree;
    private CustomScrollPane dependenciesScrollPane;

    /**
     * Nodes shown in the tree, rebuilt on every reload; storeDependencies reads the checked ones
     * from here.
     */
    private List<CheckboxTreeNode<InstallationComponent>> dependencies;

    public DependenciesPage(ComponentEditorContext context) {
        super(context);
    }

    @Override
    public void reload() {
        List<InstallationComponent> allComponents = getOtherComponents();
        // The icon is repeated once per component so the icon list lines up index by index with
        // allComponents.
        this.dependencies = CheckboxTreeNode.createNodes(allComponents,
                CheckboxTreeNode.repeat(ComponentIcons.COMPONENT, allComponents.size()),
                getSelectedDependencies(), dependenciesTree);
        // Example: when editing A, a candidate B that lists C, where C lists A, is disabled
        // because checking it would form the cycle A, B, C, A.
        for (CheckboxTreeNode<InstallationComponent> dependency : dependencies) {
            dependency.setEnabled(!causesCircularDependency(dependency.getUserObject()));
        }

        // The undo edit is added before storeDependencies writes the new ID list, and the node's
        // toggled state picks its description.
        dependenciesTree.setNodes(dependencies, dependency -> {
            ownerView ownerView = getOwnerView();
            ownerView.getUndoManager().addEdit(new TreeNodeToggleAction(dependency, dependency.isSelected() ? "Selected component dependency" : "Deselected component dependency",
                    getUndoContext(), dependenciesTree, ownerView));
            storeDependencies();
        });
    }

    /**
     * Checks recursively whether the candidate depends on this component.
     */
    private boolean causesCircularDependency(InstallationComponent dependencyCandidate) {
        List<String> candidateDependencies = dependencyCandidate.getDependencyIds();
        // Direct case: the candidate already lists the edited component's ID.
        if (candidateDependencies.contains(getElement().getId())) {
            return true;
        }
        List<InstallationComponent> allComponents = getAllComponents();
        // Otherwise recurse into every component whose ID appears in the candidate's list; IDs
        // that match no component are skipped.
        for (InstallationComponent allComponent : allComponents) {
            for (String candidateDependency : candidateDependencies) {
                if (allComponent.getId().equals(candidateDependency)) {
                    if (causesCircularDependency(allComponent)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private List<InstallationComponent> getOtherComponents() {
        List<InstallationComponent> allComponents = getAllComponents();
        // The edited component is dropped so it is never offered as its own dependency.
        allComponents.remove(getElement());
        return allComponents;
    }

    /**
     * Returns the components on which this one depends.
     */
    private List<InstallationComponent> getSelectedDependencies() {
        List<String> selectedDependencyIds = getElement().getDependencyIds();
        List<InstallationComponent> allComponents = getAllComponents();
        // Filters the full list down to components whose ID is in the element's dependency list,
        // so the result keeps panel order and IDs that match no component vanish.
        for (Iterator<InstallationComponent> iterator = allComponents.iterator(); iterator.hasNext(); ) {
            InstallationComponent component = iterator.next();
            boolean selected = false;
            for (String selectedDependencyId : selectedDependencyIds) {
                if (selectedDependencyId.equals(component.getId())) {
                    selected = true;
                    break;
                }
            }
            if (!selected) {
                iterator.remove();
            }
        }
        return allComponents;
    }

    private List<InstallationComponent> getAllComponents() {
        return getEditorContext().getPanel().getInstallationComponents();
    }

    private void storeDependencies() {
        List<String> componentDependencies = getElement().getDependencyIds();
        // The ID list is cleared and refilled in node order rather than merged, so unchecked
        // components drop out; modified then signals the change.
        componentDependencies.clear();
        for (InstallationComponent dependency : CheckboxTreeNode.getSelectedObjects(dependencies)) {
            componentDependencies.add(dependency.getId());
        }
        modified();
    }

    @Override
    protected void createComponents() {
        super.createComponents();
        this.dependenciesTree = new CheckboxTree();
        dependenciesTree.setName(dependenciesTreeName);
        this.dependenciesScrollPane = new CustomScrollPane(dependenciesTree);
    }

    @Override
    protected void layoutComponents() {
        super.layoutComponents();

        // Uses one growing column. The label row is followed by a paragraph gap and a tree row
        // that takes the leftover height.
        setLayout(new MigLayout("insets 0, wrap", "[grow]", "[]para[grow]"));

        add(new MultiLineLabel("Dependencies will automatically be selected when this component is selected. " +
                        "As long as this component remains selected, the dependencies are mandatory. " +
                        "Components that would lead to circular dependencies are disabled."),
                "growx");
        add(dependenciesScrollPane, "grow");
    }
}
