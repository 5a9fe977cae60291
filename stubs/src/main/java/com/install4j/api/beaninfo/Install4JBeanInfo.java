// Stand-in for the installer runtime's Install4JBeanInfo (see README, stubs/).
package com.install4j.api.beaninfo;

public class Install4JBeanInfo {
    public void addPropertyDescriptor(com.install4j.api.beaninfo.Install4JPropertyDescriptor p0) {}
    public java.lang.Class<?> getBeanClass() { return null; }
    public void setCustomizerPlacement(java.lang.Object p0) {}
}
