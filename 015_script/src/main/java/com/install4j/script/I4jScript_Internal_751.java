/*
 * Builds the full path of the downloaded update file by joining the updaterDownloadLocation
 * variable, the platform file separator and the chosen entry's file name. For example, "/tmp/dl"
 * and "setup.sh" give "/tmp/dl/setup.sh" on Unix-like systems. updateDescriptorEntry must be set.
 */
package com.install4j.script;

import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_751 extends Script
{
    private final static long serialVersionUID = 1;

    private Object eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action) throws Exception
    {
        return context.getVariable("updaterDownloadLocation") + (File.separator) + ((UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry")).getFileName();
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception
    {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)args[0], (com.install4j.api.actions.InstallAction)args[1]));
    }
}
