/*
 * Builds a two-line Java VM option string, "-vm" and then the path to the Java executable, and
 * returns it as the script result. evaluate reads the installer context and action from the
 * argument array, and the result goes through PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_10 extends Script {
	private static final long serialVersionUID = 1L;

	protected Object evaluate(Object[] arg) throws Exception {
		InstallerContext context = (InstallerContext) arg[0];
		InstallAction action = (InstallAction) arg[1];
		return PrimitiveWrapper.wrap(eval(context, action));
	}

	private Object eval(InstallerContext context, InstallAction action) throws Exception {
        // On macOS the path is fixed and points into a bundled runtime, so neither the jre folder
        // nor sys.javaHome is checked.
        if (Util.isMacOS()) {
            return "-vm\n../../../.install4j/jre.bundle/Contents/Home/bin/java";
        }

        boolean containsJre = new File(context.getInstallationDirectory(), "jre").exists();

        // Taking the Windows branch with no jre folder and a sys.javaHome of C:\Java gives
        // "-vm\nC:\Java\bin\javaw.exe".
        String vmLocation = String.format("%s%sbin", (String) context.getVariable("sys.javaHome"), (Util.isWindows() ? "\\" : "/"));
        String javaCommand = Util.isWindows() ? "javaw.exe" : "java";

        if (Util.isWindows()) {
            // If the installation directory has a jre folder, this relative path is used instead,
            // so the result is "-vm\n.\jre\bin\javaw.exe".
            return String.format("-vm\n%s\\%s", containsJre ? ".\\jre\\bin" : vmLocation, javaCommand);
        } else {
            return String.format("-vm\n%s/%s", containsJre ? "./jre/bin" : vmLocation, javaCommand);
        }
    }
}
