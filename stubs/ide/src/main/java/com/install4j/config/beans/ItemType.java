// Stand-in for the desktop tool's ItemType (framework not in the tree; see README, stubs/ide).
package com.install4j.config.beans;

/** The kinds of beans a project holds, with the bean classes the tool offers for each. */
public enum ItemType {
    SCREEN("Screen"),
    ACTION("Action", com.install4j.runtime.beans.actions.jdbc.SqlQueryAction.class.getName(),
            "com.install4j.extensions.json.ReadJsonPathAction", "com.install4j.extensions.json.CountJsonPathAction", "com.install4j.extensions.json.ModifyJsonPathAction"),
    FORM_COMPONENT("Form Component"),
    STYLE("Style", com.install4j.runtime.beans.styles.FormStyle.class.getName()),
    GROUP("Group"),
    APPLICATION("Application", com.install4j.runtime.beans.applications.InstallerApplication.class.getName());
    private final String displayName;
    private final String[] beanClassNames;
    ItemType(String displayName, String... beanClassNames) {
        this.displayName = displayName;
        this.beanClassNames = beanClassNames;
    }
    public String getDisplayName() { return displayName; }
    /** The bean classes of this kind that are on the class path. */
    public java.util.List<Class<?>> getBeanClasses() {
        java.util.List<Class<?>> classes = new java.util.ArrayList<>();
        for (String name : beanClassNames) {
            try {
                classes.add(Class.forName(name));
            } catch (ClassNotFoundException e) {
                // not on this class path
            }
        }
        return classes;
    }
    public <R> R getDataFlavor() { return null; }
}
