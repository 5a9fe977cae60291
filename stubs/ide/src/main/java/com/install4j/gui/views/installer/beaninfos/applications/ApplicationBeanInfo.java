// Stand-in for the desktop tool's ApplicationBeanInfo (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.applications;

public class ApplicationBeanInfo extends com.install4j.api.beaninfo.Install4JBeanInfo {
    public ApplicationBeanInfo(java.lang.String p0, java.lang.String p1, java.lang.Class<?> p2) { super(p0, p1, p2);}
    public com.install4j.api.beaninfo.Install4JPropertyDescriptor categoryCustomizationOptions(com.install4j.api.beaninfo.Install4JPropertyDescriptor descriptor) { return descriptor.setPropertyCategory("Customization options"); }
    public com.install4j.api.beaninfo.Install4JPropertyDescriptor categoryExecutionOptions(com.install4j.api.beaninfo.Install4JPropertyDescriptor descriptor) { return descriptor.setPropertyCategory("Execution options"); }
    public com.install4j.api.beaninfo.Install4JPropertyDescriptor categoryWindows(com.install4j.api.beaninfo.Install4JPropertyDescriptor descriptor) { return descriptor.setPropertyCategory("Windows"); }
    public void setIcons(javax.swing.Icon p0, javax.swing.Icon p1) {}
    public ApplicationBeanInfo() {}
}
