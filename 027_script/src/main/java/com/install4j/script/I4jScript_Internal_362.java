/*
 * On Windows, decides whether installation may continue when the chosen directory is outside the
 * Program Files directory. eval compares the two directory variables, asks a Yes/No question when
 * they differ, and records isElevatedPermissions. After a Yes it calls
 * InstallerUtil.fixPermissions. evaluate wraps the resulting boolean for the installer.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.mirth.connect.installer.InstallerUtil;

import java.io.IOException;

public class I4jScript_Internal_362 extends com.install4j.runtime.installer.helper.Script {
    public I4jScript_Internal_362() {
    }

    private boolean eval(com.install4j.api.context.InstallerContext installerContext, com.install4j.api.screens.InstallerScreen installerScreen, com.install4j.api.formcomponents.FormEnvironment formEnvironment)throws Exception {
    	// Starts at 0, the index of "Yes". Non-Windows systems and directories under Program Files
    	// therefore return true without showing a dialog.
    	int confirmation = 0;
    	if (Util.isWindows()) {
    		// This is a plain string prefix test: C:\Program Files\App starts with C:\Program
    		// Files, so it counts as inside and gets no dialog.
    		if (!installerContext.getVariable("sys.installationDir").toString().startsWith(installerContext.getVariable("sys.programFilesDir").toString())) {
    			String[] options = new String[] { "Yes", "No" };	
				confirmation = Util.showOptionDialog("The location you specified " + installerContext.getVariable("sys.installationDir").toString() + " is different from the default "
						+ installerContext.getVariable("sys.programFilesDir").toString()
						+ " directory. If you continue, be aware that file permissions will be overwritten in the specified directory. Do you want to continue?",
						options, 4);
				// This is set to false before the answer is checked, so it stays false whether the
				// user picks Yes or No.
				installerContext.setVariable("isElevatedPermissions", false);
				if (confirmation == 0) {
					try {
						InstallerUtil.fixPermissions(installerContext);
					} catch (IOException e) {
						Util.showMessage(e.getMessage());
						// If changing permissions fails, the message is shown and the script
						// returns false, even though the user answered Yes.
						return false;
					}
				}
    		} else {
    			installerContext.setVariable("isElevatedPermissions", true);
    		}
    	}
        // Any dialog result other than 0 yields false.
        return confirmation == 0 ? Boolean.TRUE : Boolean.FALSE;	
    }

    private static final long serialVersionUID = 1L;

    protected Object evaluate(Object[] args)  throws Exception  {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.screens.InstallerScreen) args[1], (com.install4j.api.formcomponents.FormEnvironment) args[2]));
    }
}
