/*
 * Returns the updateDescriptor variable's possible update entry unfiltered, which may be null.
 * I4jScript_Internal_17113 adds archive and download checks to the same lookup.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptor;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17128
extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext installerContext, InstallAction installAction) throws Exception {
        UpdateDescriptor updateDescriptor = (UpdateDescriptor)installerContext.getVariable("updateDescriptor");
        // Requires updateDescriptor to be set; a null value throws NullPointerException on
        // getPossibleUpdateEntry.
        return updateDescriptor.getPossibleUpdateEntry();
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((java.lang.Object)this.eval((InstallerContext)((InstallerContext)objectArray[0]), (InstallAction)((InstallAction)objectArray[1])));
    }
}
