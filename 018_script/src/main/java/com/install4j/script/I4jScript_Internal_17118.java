/*
 * Condition that is true when the entry in updateDescriptorEntry is not an archive.
 * I4jScript_Internal_17119 tests the opposite, so exactly one of the two holds for a set entry.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17118
extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext) throws Exception {
        // Only slot 0 of the argument array is used. An unset variable leads to
        // NullPointerException on isArchive.
        UpdateDescriptorEntry updateDescriptorEntry = (UpdateDescriptorEntry)installerContext.getVariable("updateDescriptorEntry");
        return !updateDescriptorEntry.isArchive();
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((boolean)((boolean)this.eval((InstallerContext)((InstallerContext)objectArray[0]))));
    }
}
