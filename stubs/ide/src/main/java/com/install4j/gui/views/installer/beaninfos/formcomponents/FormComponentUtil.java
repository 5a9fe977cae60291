// Stand-in for the desktop tool's FormComponentUtil (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.formcomponents;

public class FormComponentUtil {
    public static void addFillVerticalDescriptor(com.install4j.gui.views.installer.beaninfos.formcomponents.LeadingLabelComponentBeanInfo p0, java.lang.String p1) {}
    /** Adds the font type, font, font style and font size properties of the named part; returns the font type's descriptor. */
    public static com.install4j.api.beaninfo.Install4JPropertyDescriptor addFontProperty(com.install4j.gui.views.installer.beaninfos.formcomponents.SystemFormComponentBeanInfo beanInfo, java.lang.String fontProperty, java.lang.String fontTypeProperty, java.lang.String fontStyleProperty, java.lang.String fontSizePercentProperty, java.lang.String partName) {
        com.install4j.api.beaninfo.Install4JPropertyDescriptor fontType = com.install4j.api.beaninfo.Install4JPropertyDescriptor.create(fontTypeProperty, beanInfo.getBeanClass(), "Font", "How the font of the " + partName + " is chosen.");
        beanInfo.addPropertyDescriptor(fontType);
        beanInfo.addPropertyDescriptor(com.install4j.api.beaninfo.Install4JPropertyDescriptor.create(fontProperty, beanInfo.getBeanClass(), "Custom font", "The font of the " + partName + " when its font type is custom.").setParentProperty(fontTypeProperty));
        beanInfo.addPropertyDescriptor(com.install4j.api.beaninfo.Install4JPropertyDescriptor.create(fontStyleProperty, beanInfo.getBeanClass(), "Font style", "The style of the " + partName + " font.").setParentProperty(fontTypeProperty));
        beanInfo.addPropertyDescriptor(com.install4j.api.beaninfo.Install4JPropertyDescriptor.create(fontSizePercentProperty, beanInfo.getBeanClass(), "Font size (percent)", "The size of the " + partName + " font in percent of the default size.").setParentProperty(fontTypeProperty));
        return fontType;
    }
    public static void addVariableDescriptor(com.install4j.gui.views.installer.beaninfos.formcomponents.LeadingLabelComponentBeanInfo p0, java.lang.Class<?> p1) {}
    public static java.lang.String getMnemonicHelp(java.lang.String p0, java.lang.String p1) { return ""; }
    public static void validateVariable(com.install4j.api.beans.Bean p0, com.install4j.gui.views.installer.beaninfos.formcomponents.LeadingLabelComponentBeanInfo p1) {}
}
