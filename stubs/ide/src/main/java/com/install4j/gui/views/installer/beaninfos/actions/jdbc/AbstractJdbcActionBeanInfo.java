// Stand-in for the desktop tool's AbstractJdbcActionBeanInfo (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.actions.jdbc;

public class AbstractJdbcActionBeanInfo extends com.install4j.api.beaninfo.Install4JBeanInfo {
    public AbstractJdbcActionBeanInfo(java.lang.String p0, java.lang.String p1, java.lang.Class<?> p2) { super(p0, p1, p2);}
    public void addErrorMessagesVariableNameProperty() {}
    protected com.install4j.api.beaninfo.Install4JPropertyDescriptor categoryMain(com.install4j.api.beaninfo.Install4JPropertyDescriptor p0) { return null; }
    public void checkNotEmpty(java.lang.String p0, com.install4j.api.actions.Action p1) {}
    public void validateAction(com.install4j.api.actions.Action p0, java.util.List<java.lang.String> p1) throws com.install4j.api.beaninfo.BeanValidationException {}
    public AbstractJdbcActionBeanInfo() {}
}
