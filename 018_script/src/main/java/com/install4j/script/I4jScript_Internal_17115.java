/*
 * Returns the new version of the UpdateDescriptorEntry stored in the updateDescriptorEntry
 * variable, as given by getNewVersion.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17115
extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext installerContext, InstallAction installAction) throws Exception {
        // If the variable is unset, the cast yields null and getNewVersion throws
        // NullPointerException. A value of another type throws ClassCastException.
        UpdateDescriptorEntry updateDescriptorEntry = (UpdateDescriptorEntry)installerContext.getVariable("updateDescriptorEntry");
        return updateDescriptorEntry.getNewVersion();
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((java.lang.Object)this.eval((InstallerContext)((InstallerContext)objectArray[0]), (InstallAction)((InstallAction)objectArray[1])));
    }
}
