// Stand-in for the desktop tool's PropertyDescriptorUtils (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.util;

public class PropertyDescriptorUtils {
    /** The descriptor, shown as depending on the parent property. */
    public static com.install4j.api.beaninfo.Install4JPropertyDescriptor addDependentProperty(java.lang.String parentProperty, com.install4j.api.beaninfo.Install4JPropertyDescriptor descriptor) { return descriptor.setParentProperty(parentProperty); }
    public static void addDependentScriptProperty(com.install4j.api.beaninfo.Install4JBeanInfo p0, java.lang.String p1, com.install4j.api.beaninfo.ScriptParameter p2) {}
    public static java.lang.String descriptionOf(java.lang.String p0, java.lang.String p1) { return ""; }
    /** The descriptor, shown only while the parent property holds one of the values. */
    public static com.install4j.api.beaninfo.Install4JPropertyDescriptor restrictTo(java.lang.String parentProperty, com.install4j.api.beaninfo.Install4JPropertyDescriptor descriptor, java.lang.Object[] values) {
        descriptor.setValue("allowedParentValues", values);
        return descriptor.setParentProperty(parentProperty);
    }
}
