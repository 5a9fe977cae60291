/*
 * Condition that is true when the entry in updateDescriptorEntry is an archive; it is the
 * complement of I4jScript_Internal_17118.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17119
extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext) throws Exception {
        UpdateDescriptorEntry updateDescriptorEntry = (UpdateDescriptorEntry)installerContext.getVariable("updateDescriptorEntry");
        // The non-null test of I4jScript_Internal_17114 is a separate script. Called alone on an
        // unset variable, this line throws NullPointerException.
        return updateDescriptorEntry.isArchive();
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((boolean)((boolean)this.eval((InstallerContext)((InstallerContext)objectArray[0]))));
    }
}
