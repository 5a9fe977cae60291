// Stand-in for the desktop tool's FormComponentUtil (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.formcomponents;

public class FormComponentUtil {
    public static void addFillVerticalDescriptor(com.install4j.gui.views.installer.beaninfos.formcomponents.LeadingLabelComponentBeanInfo p0, java.lang.String p1) {}
    public static com.install4j.api.beaninfo.Install4JPropertyDescriptor addFontProperty(com.install4j.gui.views.installer.beaninfos.formcomponents.SystemFormComponentBeanInfo p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5) { return null; }
    public static void addVariableDescriptor(com.install4j.gui.views.installer.beaninfos.formcomponents.LeadingLabelComponentBeanInfo p0, java.lang.Class<?> p1) {}
    public static java.lang.String getMnemonicHelp(java.lang.String p0, java.lang.String p1) { return ""; }
    public static void validateVariable(com.install4j.api.beans.Bean p0, com.install4j.gui.views.installer.beaninfos.formcomponents.LeadingLabelComponentBeanInfo p1) {}
}
