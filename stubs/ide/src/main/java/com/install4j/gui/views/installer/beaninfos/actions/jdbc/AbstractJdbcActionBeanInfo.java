// Stand-in for the desktop tool's AbstractJdbcActionBeanInfo (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.actions.jdbc;

public class AbstractJdbcActionBeanInfo {
    public AbstractJdbcActionBeanInfo(java.lang.String p0, java.lang.String p1, java.lang.Class<?> p2) {}
    public void addErrorMessagesVariableNameProperty() {}
    public void addPropertyDescriptor(com.install4j.api.beaninfo.Install4JPropertyDescriptor p0) {}
    protected com.install4j.api.beaninfo.Install4JPropertyDescriptor categoryMain(com.install4j.api.beaninfo.Install4JPropertyDescriptor p0) { return null; }
    public void checkNotEmpty(java.lang.String p0, com.install4j.api.actions.Action p1) {}
    public java.lang.Class<?> getBeanClass() { return null; }
    public void validateAction(com.install4j.api.actions.Action p0, java.util.List<java.lang.String> p1) throws com.install4j.api.beaninfo.BeanValidationException {}
    public AbstractJdbcActionBeanInfo() {}
}
