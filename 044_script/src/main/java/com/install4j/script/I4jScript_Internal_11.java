/*
 * Puts the text of the installer variable vm.option at the top of logfaces.ini and keeps the rest
 * of the file below it. On macOS the file lives inside the app bundle; on other systems it is in
 * the installation directory. The whole file is read into a buffer before it is written back.
 * Every path returns true, so a failure only logs an error and shows a warning.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public class I4jScript_Internal_11 extends Script {
	private static final long serialVersionUID = 1L;

	protected Object evaluate(Object[] arg) throws Exception {
		InstallerContext context = (InstallerContext) arg[0];
		InstallAction action = (InstallAction) arg[1];
		return PrimitiveWrapper.wrap(eval(context, action));
	}

	private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        boolean succeeded = true;

        try {
            String installationDir = (String) context.getVariable("sys.installationDir");
            File inifile = new File(installationDir + (Util.isMacOS() ? "/logfaces.app/Contents/eclipse/logfaces.ini" : "/logfaces.ini"));
            String vmOption = (String) context.getVariable("vm.option");
            String lineSep = System.getProperty("line.separator");

            // This message is logged before the check below, so it also appears when nothing gets
            // written.
            Util.logInfo(null, "prepending " + vmOption + " to " + inifile.getPath());

            // If the file is missing, or vm.option is null or empty, nothing is done and no error
            // is raised.
            if (inifile.exists() && vmOption != null && !vmOption.isEmpty()) {
                StringBuffer sb = new StringBuffer();
                sb.append(vmOption).append(lineSep);

                BufferedReader r = new BufferedReader(new FileReader(inifile));
                String content;
                try {
                    while ((content = r.readLine()) != null) {
                        // Each line is given the platform separator. The rewritten file therefore
                        // ends with a separator, and any line endings it had before are replaced.
                        sb.append(content).append(lineSep);
                    }
                } finally {
                    r.close();
                }

                // The file is truncated only after reading has finished, so its original content
                // is already in the buffer.
                FileWriter w = new FileWriter(inifile);
                try {
                    w.write(sb.toString());
                    w.flush();
                } finally {
                    w.close();
                }

                Util.logInfo(null, "vm option is prepended OK");
                succeeded = true;
            }
        } catch (Exception e) {
            String msg = "failed updating logfaces.ini vm.option, error: " + e.getMessage();
            Util.logError(e, msg);
            Util.showWarningMessage(msg);
            succeeded = true; // continue install
        }
        return succeeded;
    }
}
