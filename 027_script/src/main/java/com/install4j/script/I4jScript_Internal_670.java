/*
 * Returns the new version from the UpdateDescriptorEntry stored in the updateDescriptorEntry
 * variable. The variable must be set and of that type, otherwise the call throws
 * NullPointerException or ClassCastException. evaluate passes the result through
 * PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_670 extends Script {
    private Object eval(InstallerContext context, InstallAction currentAction) throws Exception {
        return ((UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry")).getNewVersion();
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)parameters[0], (InstallAction)parameters[1]));
    }

    private static final long serialVersionUID = 1L;
}
