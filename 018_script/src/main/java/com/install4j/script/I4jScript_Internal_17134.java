/*
 * Returns whether the entry in updateDescriptorEntry is an archive, as a Boolean object rather
 * than a primitive.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17134
extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext installerContext, InstallAction installAction) throws Exception {
        UpdateDescriptorEntry updateDescriptorEntry = (UpdateDescriptorEntry)installerContext.getVariable("updateDescriptorEntry");
        // The ternary maps the primitive to the shared Boolean.TRUE or Boolean.FALSE. An unset
        // variable throws NullPointerException on isArchive.
        return updateDescriptorEntry.isArchive() ? Boolean.TRUE : Boolean.FALSE;
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((java.lang.Object)this.eval((InstallerContext)((InstallerContext)objectArray[0]), (InstallAction)((InstallAction)objectArray[1])));
    }
}
