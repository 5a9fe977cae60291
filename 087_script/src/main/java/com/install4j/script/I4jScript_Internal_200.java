/*
 * Joins the updater download directory variable, the platform file separator and the update
 * entry's file name into one path string.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_200 extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        // An unset download location becomes the text "null" in the path, while a missing
        // descriptor entry throws NullPointerException.
        return (context.getVariable("updaterDownloadLocation") + File.separator + ((UpdateDescriptorEntry) context.getVariable("updateDescriptorEntry")).getFileName());
    }

    protected Object evaluate(Object[] input) throws Exception {
        // Expects the context at index 0 and the action at index 1.
        return PrimitiveWrapper.wrap(eval((InstallerContext)input[0], (InstallAction)input[1]));
    }
}
