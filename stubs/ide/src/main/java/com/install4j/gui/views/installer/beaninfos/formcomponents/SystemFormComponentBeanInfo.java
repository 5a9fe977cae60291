// Stand-in for the desktop tool's SystemFormComponentBeanInfo (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.formcomponents;

public class SystemFormComponentBeanInfo extends com.install4j.api.beaninfo.Install4JBeanInfo {
    public SystemFormComponentBeanInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.Integer p3, java.lang.Class p4) { super(p0, p1, p4);}
    public SystemFormComponentBeanInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.Integer p3, java.lang.Class p4, java.lang.Class p5) { super(p0, p1, p5);}
    public void checkNotEmpty(java.lang.String p0, com.install4j.api.beans.Bean p1) {}
    public void validateBean(com.install4j.api.beans.Bean p0) throws com.install4j.api.beaninfo.BeanValidationException {}
    public SystemFormComponentBeanInfo() {}
}
