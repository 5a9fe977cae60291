// Stand-in for the desktop tool's PropertyDescriptorUtils (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.util;

public class PropertyDescriptorUtils {
    public static <R> R addDependentProperty(java.lang.String p0, com.install4j.api.beaninfo.Install4JPropertyDescriptor p1) { return null; }
    public static void addDependentScriptProperty(com.install4j.api.beaninfo.Install4JBeanInfo p0, java.lang.String p1, com.install4j.api.beaninfo.ScriptParameter p2) {}
    public static java.lang.String descriptionOf(java.lang.String p0, java.lang.String p1) { return ""; }
    public static com.install4j.api.beaninfo.Install4JPropertyDescriptor restrictTo(java.lang.String p0, com.install4j.api.beaninfo.Install4JPropertyDescriptor p1, java.lang.Object[] p2) { return null; }
}
