// Stand-in for the desktop tool's ComponentPanel (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.project.components;

import com.install4j.config.components.ComponentFolder;
import com.install4j.config.components.ComponentNode;
import com.install4j.config.components.InstallationComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The project's installation components and folders: a list with add buttons, the pages of the selected one beside it. */
public class ComponentPanel extends javax.swing.JPanel {
    public static final String COMPONENT_LIST_NAME = "componentList";
    private final com.install4j.gui.ownerView ownerView;
    private final javax.swing.JList<ComponentNode> list = new javax.swing.JList<>();
    private final javax.swing.JTabbedPane pages = new javax.swing.JTabbedPane();
    private final List<Runnable> pageShows = new ArrayList<>();
    private final List<java.util.function.Predicate<ComponentNode>> pageTypes = new ArrayList<>();

    public ComponentPanel(com.install4j.gui.ownerView ownerView) {
        super(new java.awt.BorderLayout());
        this.ownerView = ownerView;
        list.setName(COMPONENT_LIST_NAME);
        list.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        list.addListSelectionListener(e -> showPages());
        // shown again (the step entered again): the pages show what changed meanwhile (the distribution tree)
        addHierarchyListener(e -> {
            if ((e.getChangeFlags() & java.awt.event.HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing()) showPages();
        });
        javax.swing.JButton addComponent = new javax.swing.JButton("Add Component");
        addComponent.addActionListener(e -> add(new InstallationComponent(), "Component"));
        javax.swing.JButton addFolder = new javax.swing.JButton("Add Folder");
        addFolder.addActionListener(e -> add(new ComponentFolder(), "Folder"));
        javax.swing.JPanel buttons = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        buttons.add(addComponent);
        buttons.add(addFolder);
        javax.swing.JPanel left = new javax.swing.JPanel(new java.awt.BorderLayout());
        left.add(buttons, java.awt.BorderLayout.NORTH);
        left.add(new javax.swing.JScrollPane(list), java.awt.BorderLayout.CENTER);
        add(new javax.swing.JSplitPane(javax.swing.JSplitPane.HORIZONTAL_SPLIT, left, pages), java.awt.BorderLayout.CENTER);
        refresh();
    }

    /** A page shown with the title while an element of the type is selected; show gets the element first. */
    public <T extends ComponentNode> void addPage(String title, java.awt.Component page, Class<T> type, Consumer<T> show) {
        pageTypes.add(type::isInstance);
        pageShows.add(() -> {
            ComponentNode selected = list.getSelectedValue();
            show.accept(type.cast(selected));
            pages.addTab(title, page);
        });
    }

    private void add(ComponentNode node, String kind) {
        List<ComponentNode> all = ownerView.getProjectConfig().getComponents();
        node.setName(kind + " " + (all.size() + 1));
        all.add(node);
        refresh();
        list.setSelectedValue(node, true);
        ownerView.setModified(true);
    }

    private void refresh() {
        list.setListData(new java.util.Vector<>(ownerView.getProjectConfig().getComponents()));
    }

    private void showPages() {
        int tab = pages.getSelectedIndex();
        pages.removeAll();
        ComponentNode selected = list.getSelectedValue();
        for (int i = 0; selected != null && i < pageShows.size(); i++) {
            if (pageTypes.get(i).test(selected)) pageShows.get(i).run();
        }
        if (tab >= 0 && tab < pages.getTabCount()) pages.setSelectedIndex(tab);
    }

    /** The installation components of the project (a new list; folders left out). */
    public List<InstallationComponent> getInstallationComponents() {
        List<InstallationComponent> components = new ArrayList<>();
        for (ComponentNode node : ownerView.getProjectConfig().getComponents()) {
            if (node instanceof InstallationComponent component) components.add(component);
        }
        return components;
    }
}
