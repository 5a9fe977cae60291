/*
 * Deletes each file ending in .jar that sits directly inside a fixed library subdirectory of the
 * installation directory. It prints the path and a per-file result to standard output, and
 * evaluates to true on every path.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_7 extends Script {
	private static final long serialVersionUID = 1l;

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
	    
	    File installDir = context.getInstallationDirectory();
        File libDir = new File(installDir, "Cargonizer Agent/Bin/Lib");
    
        System.out.println("Lib path: " + libDir.getAbsolutePath());
    
        // Remove existing jar files from the library directory
        if (libDir.exists()) {
            // listFiles returns null when the path is not a directory or cannot be read. The null
            // check sends that case to the message branch instead of the loop.
            File[] files = libDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.getName().endsWith(".jar")) {
                        // A failed delete is only printed, not thrown, so the loop goes on with
                        // the remaining jars.
                        boolean deleted = file.delete();
                        System.out.println("Sletter: " + file.getName() + " \u2192 " + (deleted ? "OK" : "FEIL"));
                    }
                }
                return true;
            } else {
                System.out.println("Ingen filer i katalogen.");
            }
        } else {
            System.out.println("libDir finnes ikke!");
        }
    
        return true;
	}

	protected Object evaluate(Object[] parameters) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) parameters[0], (InstallAction) parameters[1]));
	}
}
