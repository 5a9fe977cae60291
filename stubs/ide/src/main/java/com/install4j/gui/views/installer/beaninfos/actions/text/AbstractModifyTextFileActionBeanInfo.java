// Stand-in for the desktop tool's AbstractModifyTextFileActionBeanInfo (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.actions.text;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.actions.SystemActionBeanInfo;

/** The properties that actions modifying text files share, added to another action's bean info. */
public class AbstractModifyTextFileActionBeanInfo extends com.install4j.api.beaninfo.Install4JBeanInfo {
    /** Adds the action's "failIfNoReplacement" property. */
    public static void addFailIfNoReplacementProperty(SystemActionBeanInfo beanInfo) {
        beanInfo.addPropertyDescriptor(Install4JPropertyDescriptor.create("failIfNoReplacement", beanInfo.getBeanClass(),
                "Fail if no replacement", "If selected, the action fails when the file is left unchanged."));
    }
    /** Adds the action's "logReplacement" property and returns its descriptor for the caller to place. */
    public static Install4JPropertyDescriptor addLogReplacementProperty(SystemActionBeanInfo beanInfo) {
        Install4JPropertyDescriptor descriptor = Install4JPropertyDescriptor.create("logReplacement", beanInfo.getBeanClass(),
                "Log replacement", "If selected, the replacement is written to the log.");
        beanInfo.addPropertyDescriptor(descriptor);
        return descriptor;
    }
}
