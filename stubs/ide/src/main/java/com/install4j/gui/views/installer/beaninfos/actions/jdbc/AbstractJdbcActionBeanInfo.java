// Stand-in for the desktop tool's AbstractJdbcActionBeanInfo (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.actions.jdbc;

public class AbstractJdbcActionBeanInfo extends com.install4j.api.beaninfo.Install4JBeanInfo {
    public AbstractJdbcActionBeanInfo(java.lang.String p0, java.lang.String p1, java.lang.Class<?> p2) { super(p0, p1, p2);}
    /** Adds the action's "errorMessagesVariableName" property, in the category that categoryMain gives it. */
    public void addErrorMessagesVariableNameProperty() {
        addPropertyDescriptor(categoryMain(com.install4j.api.beaninfo.Install4JPropertyDescriptor.create("errorMessagesVariableName", getBeanClass(),
                "Variable name for error messages", "The name of the variable that receives the error messages when the action fails.")));
    }
    /** The main category is the sheet's first, which a descriptor has without a category of its own. */
    protected com.install4j.api.beaninfo.Install4JPropertyDescriptor categoryMain(com.install4j.api.beaninfo.Install4JPropertyDescriptor descriptor) { return descriptor; }
    public void checkNotEmpty(java.lang.String p0, com.install4j.api.actions.Action p1) {}
    public void validateAction(com.install4j.api.actions.Action p0, java.util.List<java.lang.String> p1) throws com.install4j.api.beaninfo.BeanValidationException {}
    public AbstractJdbcActionBeanInfo() {}
}
