/*
 * Creates a directory named after the "updateFile" installer variable plus "_dir", along with any
 * missing parents, and returns its path.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_91 extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext context, InstallAction action) throws Exception {
        String targetDir = context.getVariable("updateFile") + "_dir";
        // The mkdirs result is ignored, so the path is returned whether or not creation succeeded.
        new File(targetDir).mkdirs();
        return targetDir;
    }

    protected Object evaluate(Object[] args) throws Exception {
        // Expects the context at args[0] and the action at args[1].
        return PrimitiveWrapper.wrap(this.eval((InstallerContext)args[0], (InstallAction)args[1]));
    }
}
