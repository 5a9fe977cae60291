/*
 * Marks the installation's logs directory for deletion when the uninstaller's JVM exits, then
 * always reports success.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_709 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {
        File logsDir = new File(context.getInstallationDirectory(), "logs");
        // At JVM exit, Java deletes a directory only if it is empty by then.
        logsDir.deleteOnExit();
        return true;
    }

    /**
     * Expects the uninstaller context first and the action second.
     */
    protected Object evaluate(Object[] ARGS) throws Exception {return PrimitiveWrapper.wrap(eval((UninstallerContext)ARGS[0], (UninstallAction)ARGS[1]));}


}
