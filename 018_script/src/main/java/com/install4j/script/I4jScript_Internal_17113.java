/*
 * Looks up the possible update entry in the updateDescriptor variable. It returns null when there
 * is no entry, when the entry is an archive that is not a single bundle, or when the entry is
 * already downloaded; otherwise it returns the entry.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptor;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_17113
extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext installerContext, InstallAction installAction) throws Exception {
        // This assumes updateDescriptor is set. A null value passes the cast and then throws
        // NullPointerException on the next call.
        UpdateDescriptor updateDescriptor = (UpdateDescriptor)installerContext.getVariable("updateDescriptor");
        UpdateDescriptorEntry updateDescriptorEntry = updateDescriptor.getPossibleUpdateEntry();
        if (updateDescriptorEntry == null) {
            return null;
        }
        // An archive entry survives only as a single bundle. A non-archive entry passes this test
        // whatever isSingleBundle returns.
        if (updateDescriptorEntry.isArchive() && !updateDescriptorEntry.isSingleBundle()) {
            return null;
        }
        if (updateDescriptorEntry.isDownloaded()) {
            return null;
        }
        return updateDescriptorEntry;
    }

    protected Object evaluate(Object[] objectArray) throws Exception {
        return PrimitiveWrapper.wrap((java.lang.Object)this.eval((InstallerContext)((InstallerContext)objectArray[0]), (InstallAction)((InstallAction)objectArray[1])));
    }
}
