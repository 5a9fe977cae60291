/*
 * Runs MPL_Stub.exe through cmd.exe in the system temp directory and waits for it. The exit code
 * is stored in MPL_RET for later scripts.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;

import java.io.File;

public class I4jScript_Internal_542 extends Script
{
    private static final long serialVersionUID = 1;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction action)
            throws Exception
    {
        String parameters = "";
        // Used as the working directory below. If sys.tempDir is missing, new File throws
        // NullPointerException.
        String dir = (String) context.getVariable("sys.tempDir");

        parameters = parameters + "cmd.exe /c ";
        parameters = parameters + new String("MPL_Stub.exe");
        // The variable is concatenated as-is, so an unset MPL_WIN_PARAMS appends the text "null".
        parameters = parameters + " " + context.getVariable("MPL_WIN_PARAMS");

        Util.logInfo(context, "Running: " + parameters);
        Runtime runtime = Runtime.getRuntime();
        // the stub is run from the temp directory
        Process process = runtime.exec(parameters, null, new File(dir));
        // Blocks the installer thread until the stub exits.
        int ret = process.waitFor();

        // Stored as an Integer; for example, an exit code of 0 sets MPL_RET to 0.
        context.setVariable("MPL_RET", ret);

        return true;
    }

    protected Object evaluate(Object[] args) throws Exception
    {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0],
                (com.install4j.api.actions.InstallAction) args[1]));
    }

}
