// Stand-in for the desktop tool's BeanPropertyPane (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

/**
 * The property sheet of a bean: its property table and, when the bean info names a customizer, a button
 * that opens it as JavaBeans does (the customizer class instantiated, given the bean, shown in a dialog).
 */
public class BeanPropertyPane<T> extends javax.swing.JPanel {
    public static final java.lang.String CUSTOMIZE_BUTTON = "customizeButton";
    private final BeanEditorPane editorPane;
    private final com.install4j.config.beans.Setting beanConfig;
    private com.welneria.internal.gui.properties.BasicPropertyTable propertyTable;
    public BeanPropertyPane(BeanEditorPane editorPane, com.install4j.config.beans.Setting beanConfig) {
        super(new java.awt.BorderLayout());
        this.editorPane = editorPane;
        this.beanConfig = beanConfig;
    }
    /** The bean info of the bean, as java.beans.Introspector finds it; null for a setting without a bean. */
    private java.beans.BeanInfo getBeanInfo() { return new com.install4j.config.model.Setting(beanConfig.getBean()).getBeanInfo(); }
    /** The properties of the bean that its bean info shows (not hidden, readable). */
    public java.util.List<com.jidesoft.grid.Property> createProperties() {
        java.util.List<com.jidesoft.grid.Property> properties = new java.util.ArrayList<>();
        java.beans.BeanInfo beanInfo = getBeanInfo();
        if (beanInfo == null) return properties;
        for (java.beans.PropertyDescriptor descriptor : beanInfo.getPropertyDescriptors()) {
            if (!descriptor.isHidden() && descriptor.getReadMethod() != null && !descriptor.getName().equals("class")) properties.add(new BeanDescriptorProperty(beanConfig, descriptor));
        }
        return properties;
    }
    /** The sheet shows this table, with the customizer button when the bean info names a customizer. */
    public void setPropertyTable(com.welneria.internal.gui.properties.BasicPropertyTable propertyTable) {
        this.propertyTable = propertyTable;
        removeAll();
        add(new javax.swing.JScrollPane(propertyTable), java.awt.BorderLayout.CENTER);
        java.beans.BeanInfo beanInfo = getBeanInfo();
        if (beanInfo != null && beanInfo.getBeanDescriptor().getCustomizerClass() != null) {
            javax.swing.JButton customize = new javax.swing.JButton("Customize...");
            customize.setName(CUSTOMIZE_BUTTON);
            customize.addActionListener(e -> openCustomizer(beanInfo.getBeanDescriptor().getCustomizerClass()));
            javax.swing.JPanel buttons = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
            buttons.add(customize);
            add(buttons, java.awt.BorderLayout.SOUTH);
        }
        revalidate();
    }
    /**
     * The customizer of the bean in a dialog; its changes show in the table when it closes. A tool panel
     * gets its window before the bean and keeps its changes (stopEditing) on OK.
     */
    private void openCustomizer(java.lang.Class<?> customizerClass) {
        java.awt.Window window = javax.swing.SwingUtilities.getWindowAncestor(this);
        java.beans.Customizer customizer = (java.beans.Customizer) instantiate(customizerClass, window);
        if (customizer instanceof com.welneria.internal.gui.TabbedPanel) ((com.welneria.internal.gui.TabbedPanel) customizer).setParentWindow(window);
        if (beanConfig.getBean() instanceof com.install4j.api.formcomponents.AbstractFormComponent && ((com.install4j.api.formcomponents.AbstractFormComponent) beanConfig.getBean()).getFormEnvironment() == null) {
            ((com.install4j.api.formcomponents.AbstractFormComponent) beanConfig.getBean()).setFormEnvironment(new StepForm(editorPane.getApplication()));
        }
        customizer.setObject(beanConfig.getBean());
        javax.swing.JDialog dialog = new javax.swing.JDialog(window, beanConfig.getDisplayName(), java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setName("customizerDialog");
        if (window instanceof javax.swing.RootPaneContainer) {
            // the window's keys (undo, redo) work in the customizer's dialog too
            javax.swing.JRootPane windowRoot = ((javax.swing.RootPaneContainer) window).getRootPane();
            javax.swing.InputMap keys = windowRoot.getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
            for (javax.swing.KeyStroke key : keys.keys() == null ? new javax.swing.KeyStroke[0] : keys.keys()) {
                dialog.getRootPane().getInputMap(javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW).put(key, keys.get(key));
                dialog.getRootPane().getActionMap().put(keys.get(key), windowRoot.getActionMap().get(keys.get(key)));
            }
        }
        dialog.add((java.awt.Component) customizer, java.awt.BorderLayout.CENTER);
        javax.swing.JButton close = new javax.swing.JButton("OK");
        close.addActionListener(e -> {
            if (customizer instanceof com.welneria.internal.gui.TabbedPanel) ((com.welneria.internal.gui.TabbedPanel) customizer).stopEditing();
            dialog.dispose();
        });
        javax.swing.JPanel buttons = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        buttons.add(close);
        dialog.add(buttons, java.awt.BorderLayout.SOUTH);
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
        propertyTable.repaint();
        editorPane.getApplication().modified();
    }
    /**
     * A customizer made with its no-argument constructor, else with the one whose one argument the sheet
     * has (its editor or window) or can make (a new one of that type). A customizer of a form component
     * is given a form editor whose edits go on the window's undo manager.
     */
    private java.lang.Object instantiate(java.lang.Class<?> customizerClass, java.awt.Window window) {
        try {
            for (java.lang.reflect.Constructor<?> constructor : customizerClass.getConstructors()) {
                if (constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0] == com.install4j.gui.views.installer.forms.FormEditor.class && window instanceof com.install4j.gui.ownerView) {
                    return constructor.newInstance(new com.install4j.gui.views.installer.forms.FormEditor(((com.install4j.gui.ownerView) window).getUndoManager()));
                }
            }
            for (java.lang.reflect.Constructor<?> constructor : customizerClass.getConstructors()) {
                if (constructor.getParameterCount() == 0) return constructor.newInstance();
            }
            for (java.lang.reflect.Constructor<?> constructor : customizerClass.getConstructors()) {
                if (constructor.getParameterCount() != 1) continue;
                java.lang.Class<?> type = constructor.getParameterTypes()[0];
                if (type.isInstance(editorPane.getApplication())) return constructor.newInstance(editorPane.getApplication());
                if (type.isInstance(window)) return constructor.newInstance(window);
                return constructor.newInstance(type.getConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException(customizerClass + " has no constructor the sheet can call");
    }
    /** The form that a form component's customizer sees: the form components of the step's list, with their settings' ids and names. */
    private static class StepForm implements com.install4j.api.formcomponents.FormEnvironment {
        private final Editor editor;
        StepForm(Editor editor) { this.editor = editor; }
        private java.util.List<com.install4j.config.beans.Setting> formSettings(java.util.List<com.install4j.config.beans.Setting> settings, java.util.List<com.install4j.config.beans.Setting> found) {
            for (com.install4j.config.beans.Setting setting : settings) {
                if (setting.getBean() instanceof com.install4j.api.formcomponents.FormComponent) found.add(setting);
                if (setting instanceof com.install4j.config.beans.Option) formSettings(((com.install4j.config.beans.Option) setting).getBeanConfigs(), found);
            }
            return found;
        }
        private java.util.List<com.install4j.config.beans.Setting> formSettings() {
            return formSettings(editor.getProjectConfig().getBeanConfigs(editor.getConfigStep().getBeansPath()), new java.util.ArrayList<>());
        }
        private com.install4j.config.beans.Setting settingOf(com.install4j.api.formcomponents.FormComponent component) {
            for (com.install4j.config.beans.Setting setting : formSettings()) if (setting.getBean() == component) return setting;
            return null;
        }
        public com.install4j.api.formcomponents.FormComponent getFormComponentById(java.lang.String id) {
            for (com.install4j.config.beans.Setting setting : formSettings()) if (setting.getId().equals(id)) return (com.install4j.api.formcomponents.FormComponent) setting.getBean();
            return null;
        }
        public com.install4j.api.formcomponents.FormComponent[] getFormComponents() {
            return formSettings().stream().map(setting -> (com.install4j.api.formcomponents.FormComponent) setting.getBean()).toArray(com.install4j.api.formcomponents.FormComponent[]::new);
        }
        public java.lang.String getId(com.install4j.api.formcomponents.FormComponent component) {
            com.install4j.config.beans.Setting setting = settingOf(component);
            return setting == null ? null : setting.getId();
        }
        public java.lang.String getDesignTimeName(com.install4j.api.formcomponents.FormComponent component) {
            com.install4j.config.beans.Setting setting = settingOf(component);
            return setting == null ? null : setting.getDisplayName();
        }
        /** The form is not run in the tool. */
        public void reinitializeFormComponents() { throw new UnsupportedOperationException("the form does not run in the tool"); }
        public void saveFormComponents() { throw new UnsupportedOperationException("the form does not run in the tool"); }
        public void resetFormComponents() { throw new UnsupportedOperationException("the form does not run in the tool"); }
        public com.install4j.api.formcomponents.ComponentTuple getComponentTuple(com.install4j.api.formcomponents.FormComponent component) { throw new UnsupportedOperationException("the form does not run in the tool"); }
        public boolean handleConsole(com.install4j.api.screens.Console console) { throw new UnsupportedOperationException("the form does not run in the tool"); }
    }
    public void commitEdits() { stopEditing(); }
    /** The descriptor with this name, null if there is none. */
    public static java.beans.PropertyDescriptor findDescriptor(java.lang.String name, java.beans.PropertyDescriptor[] descriptors) {
        for (java.beans.PropertyDescriptor descriptor : descriptors) if (descriptor.getName().equals(name)) return descriptor;
        return null;
    }
    public com.install4j.config.beans.Setting getBeanConfig() { return beanConfig; }
    public com.install4j.gui.views.installer.beans.BeanEditorPane getEditorPane() { return editorPane; }
    public <R> R getPropertyTable() { return (R) propertyTable; }
    /** Category rows need nothing before they are read: the table has none. */
    public void prepareCategory(com.jidesoft.grid.Property p0) {}
    /** A value being edited is kept. */
    public void stopEditing() { if (propertyTable != null && propertyTable.getCellEditor() != null) propertyTable.getCellEditor().stopCellEditing(); }
}
