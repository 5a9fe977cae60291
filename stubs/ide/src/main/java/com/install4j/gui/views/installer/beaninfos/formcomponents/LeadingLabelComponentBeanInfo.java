// Stand-in for the desktop tool's LeadingLabelComponentBeanInfo (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.formcomponents;

public class LeadingLabelComponentBeanInfo {
    public LeadingLabelComponentBeanInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.Integer p3, java.lang.Class p4) {}
    public LeadingLabelComponentBeanInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.Object p3, java.lang.Class p4) {}
    public void addPropertyDescriptor(com.install4j.api.beaninfo.Install4JPropertyDescriptor p0) {}
    public void checkNotEmpty(java.lang.String p0, com.install4j.api.beans.Bean p1) {}
    public java.lang.Class<?> getBeanClass() { return null; }
    public java.beans.BeanDescriptor getBeanDescriptor() { return null; }
    protected boolean isFocusable() { return false; }
    public void validateBean(com.install4j.api.beans.Bean p0) throws com.install4j.api.beaninfo.BeanValidationException {}
    public LeadingLabelComponentBeanInfo() {}
}
