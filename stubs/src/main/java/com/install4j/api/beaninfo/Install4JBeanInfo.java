// Stand-in for the installer runtime's Install4JBeanInfo (see README, stubs/).
package com.install4j.api.beaninfo;

public class Install4JBeanInfo extends java.beans.SimpleBeanInfo {
    private final java.util.List<java.beans.PropertyDescriptor> descriptors = new java.util.ArrayList<>();
    private final String displayName;
    private final String description;
    private final Class<?> beanClass;
    private Class<?> customizerClass;
    protected Install4JBeanInfo() { this("", "", Object.class); }
    protected Install4JBeanInfo(String displayName, String description, Class<?> beanClass) {
        this.displayName = displayName;
        this.description = description;
        this.beanClass = beanClass;
    }
    public Class<?> getBeanClass() { return beanClass; }
    public void addPropertyDescriptor(java.beans.PropertyDescriptor descriptor) { descriptors.add(descriptor); }
    public java.beans.PropertyDescriptor[] getPropertyDescriptors() { return descriptors.toArray(new java.beans.PropertyDescriptor[0]); }
    public java.beans.BeanDescriptor getBeanDescriptor() {
        java.beans.BeanDescriptor descriptor = new java.beans.BeanDescriptor(beanClass, customizerClass);
        descriptor.setDisplayName(displayName);
        descriptor.setShortDescription(description);
        return descriptor;
    }
    public void setCustomizerPlacement(Object placement) {}
    /** The class of the bean's customizer (a java.beans.Customizer with a constructor without arguments). */
    public void setCustomizerClass(Class<?> customizerClass) { this.customizerClass = customizerClass; }
}
