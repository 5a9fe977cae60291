// Stand-in for the desktop tool's SystemActionBeanInfo (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.actions;

public class SystemActionBeanInfo extends com.install4j.api.beaninfo.Install4JBeanInfo {
    public SystemActionBeanInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3, boolean p4, java.lang.Object p5, java.lang.Class<?> p6) { super(p0, p1, p6);}
    public void validateBean(com.install4j.api.beans.Bean p0) throws com.install4j.api.beaninfo.BeanValidationException {}
    /** The bean's property must have a value that is not blank. */
    protected void checkNotEmpty(String property, com.install4j.api.beans.Bean bean) throws com.install4j.api.beaninfo.BeanValidationException {
        for (java.beans.PropertyDescriptor descriptor : getPropertyDescriptors()) {
            if (descriptor.getName().equals(property)) {
                Object value;
                try {
                    value = descriptor.getReadMethod().invoke(bean);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                if (value == null || value.toString().trim().isEmpty()) {
                    throw new com.install4j.api.beaninfo.BeanValidationException(descriptor.getDisplayName() + " must not be empty");
                }
            }
        }
    }
    public SystemActionBeanInfo() {}
}
