// Stand-in for the desktop tool's AbstractModifyTextFileActionBeanInfo (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.actions.text;

public class AbstractModifyTextFileActionBeanInfo extends com.install4j.api.beaninfo.Install4JBeanInfo {
    public static void addFailIfNoReplacementProperty(com.install4j.gui.views.installer.beaninfos.actions.SystemActionBeanInfo p0) {}
    public static com.install4j.api.beaninfo.Install4JPropertyDescriptor addLogReplacementProperty(com.install4j.gui.views.installer.beaninfos.actions.SystemActionBeanInfo p0) { return null; }
}
