/*
 * Joins the updater download location variable, the platform separator and the selected update
 * entry's file name into one path string.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_192 extends Script {

    private static final long serialVersionUID = 1L;

    // Path of the update file inside the updater download location
    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        // A null download location becomes the text "null" here, while a missing descriptor entry
        // throws.
        return context.getVariable("updaterDownloadLocation") + File.separator + ((UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry")).getFileName();
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Expects the context at index 0 and the action at index 1.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
