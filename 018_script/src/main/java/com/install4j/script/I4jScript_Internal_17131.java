/*
 * Returns the human-readable file size of the entry in updateDescriptorEntry, as given by
 * getFileSizeVerbose.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17131
extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext installerContext, InstallAction installAction) throws Exception {
        // An unset variable makes the call below throw NullPointerException, and a value that is
        // not an UpdateDescriptorEntry throws ClassCastException.
        UpdateDescriptorEntry updateDescriptorEntry = (UpdateDescriptorEntry)installerContext.getVariable("updateDescriptorEntry");
        return updateDescriptorEntry.getFileSizeVerbose();
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((java.lang.Object)this.eval((InstallerContext)((InstallerContext)objectArray[0]), (InstallAction)((InstallAction)objectArray[1])));
    }
}
