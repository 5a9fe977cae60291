/*
 * Script condition that is true only when Util.isDirectoryWritable reports the installation
 * directory as not writable. evaluate casts args[0] and args[1] to the context and action and
 * wraps eval's boolean.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_9 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {

        if (!Util.isDirectoryWritable(context.getInstallationDirectory())) {
            return true;
        }
        return false;

    }

    protected Object evaluate(Object[] args) throws Exception {
        // args must hold at least two entries in this order; an entry of the wrong type fails with
        // ClassCastException.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
