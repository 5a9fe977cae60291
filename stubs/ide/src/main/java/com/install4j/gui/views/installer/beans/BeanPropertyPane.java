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
    public java.beans.BeanInfo getBeanInfo() {
        if (beanConfig.getBean() == null) return null;
        try {
            return java.beans.Introspector.getBeanInfo(beanConfig.getBean().getClass());
        } catch (java.beans.IntrospectionException e) {
            throw new IllegalStateException(e);
        }
    }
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
        customizer.setObject(beanConfig.getBean());
        javax.swing.JDialog dialog = new javax.swing.JDialog(window, beanConfig.getDisplayName(), java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setName("customizerDialog");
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
     * has (its editor or window) or can make (a new one of that type).
     */
    private java.lang.Object instantiate(java.lang.Class<?> customizerClass, java.awt.Window window) {
        try {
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
