/*
 * Builds the local path for the downloaded update by joining the sys.updateStorageDir variable and
 * the entry's file name with the platform separator.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_17117
extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext installerContext, InstallAction installAction) throws Exception {
        // Concatenation turns an unset sys.updateStorageDir into the text null instead of failing.
        // For example, a storage dir "upd" and file name "setup.sh" give "upd/setup.sh" on Linux.
        return installerContext.getVariable("sys.updateStorageDir") + File.separator + ((UpdateDescriptorEntry)installerContext.getVariable("updateDescriptorEntry")).getFileName();
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((java.lang.Object)this.eval((InstallerContext)((InstallerContext)objectArray[0]), (InstallAction)((InstallAction)objectArray[1])));
    }
}
