// Stand-in for the desktop tool's SystemActionBeanInfo (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.actions;

public class SystemActionBeanInfo {
    public SystemActionBeanInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3, boolean p4, java.lang.Object p5, java.lang.Class<?> p6) {}
    public void addPropertyDescriptor(java.lang.Object p0) {}
    public void checkNotEmpty(java.lang.String p0, com.install4j.api.beans.Bean p1) {}
    public java.lang.Class<?> getBeanClass() { return null; }
    public void validateBean(com.install4j.api.beans.Bean p0) throws com.install4j.api.beaninfo.BeanValidationException {}
    public SystemActionBeanInfo() {}
}
