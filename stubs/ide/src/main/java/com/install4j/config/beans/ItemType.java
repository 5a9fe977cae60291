// Stand-in for the desktop tool's ItemType (framework not in the tree; see README, stubs/ide).
package com.install4j.config.beans;

/** The kinds of beans a project holds, with the bean classes the tool offers for each. */
public enum ItemType {
    SCREEN("Screen", com.install4j.runtime.beans.screens.InstallationTypeScreen.class),
    ACTION("Action", com.install4j.runtime.beans.actions.jdbc.SqlQueryAction.class, com.install4j.runtime.beans.actions.desktop.CreateProgramGroupAction.class),
    FORM_COMPONENT("Form Component", com.install4j.runtime.beans.formcomponents.LabelComponent.class, com.install4j.runtime.beans.formcomponents.FileChooserComponent.class,
            com.install4j.runtime.beans.formcomponents.HtmlDisplayFormComponent.class, com.install4j.runtime.beans.formcomponents.CheckboxComponent.class,
            com.install4j.runtime.beans.formcomponents.SingleRadiobuttonComponent.class),
    STYLE("Style", com.install4j.runtime.beans.styles.FormStyle.class),
    GROUP("Group"),
    APPLICATION("Application", com.install4j.runtime.beans.applications.InstallerApplication.class);
    private final String displayName;
    private final java.util.List<Class<?>> beanClasses = new java.util.ArrayList<>();
    ItemType(String displayName, Class<?>... beanClasses) {
        this.displayName = displayName;
        this.beanClasses.addAll(java.util.List.of(beanClasses));
    }
    public String getDisplayName() { return displayName; }
    /** The bean classes of this kind that the tool offers. */
    public java.util.List<Class<?>> getBeanClasses() { return beanClasses; }
    /** The tool offers this bean class too. */
    public void registerBeanClass(Class<?> beanClass) { if (!beanClasses.contains(beanClass)) beanClasses.add(beanClass); }
    public <R> R getDataFlavor() { return null; }
}
