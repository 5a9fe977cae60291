/*
 * Decides, for each file or folder passed in, whether to return true, and as a side effect deletes
 * plain files from folders outside the matched paths. evaluate unpacks the positional arguments
 * and wraps the boolean result.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_39 extends Script {
	private static final long serialVersionUID = 1;

	private boolean eval(UninstallerContext uninstallerContext,
			UninstallAction action, File fileToBeDeleted) throws Exception {
		// Substring match on the whole absolute path, so any ancestor folder containing this text
		// also counts.
		boolean res = fileToBeDeleted.getAbsolutePath().indexOf(".install4j") != -1;
		boolean res2 = fileToBeDeleted.getAbsolutePath().indexOf("aplicacao") != -1 || fileToBeDeleted.getAbsolutePath().indexOf("gravadas") != -1 || fileToBeDeleted.getAbsolutePath().indexOf("transmitidas") != -1;

		boolean res3 = fileToBeDeleted.getName().equalsIgnoreCase("AR2026");
		
		// Outside the protected folders, delete the plain files directly inside this directory
		if(!res && !res2) {
			// listFiles returns null when the path is not a readable directory.
			File[] files = fileToBeDeleted.listFiles();
			
			if(files != null) {
				for(int i = 0; i < files.length; i++) {
					if(files[i].isFile() && files[i].exists()) {
						files[i].delete();
					}
				}
			}
		}

		// For example, a path ending in dados/AR2026 returns true, while one containing
		// gravadas/AR2026 returns false.
		if(!res && !res2 && res3) {
			return true;
		}

		return false;
	}

	protected java.lang.Object evaluate(java.lang.Object[] params)
			throws Exception {
		// Arguments are taken in the fixed order context, action, file.
		return PrimitiveWrapper
				.wrap(eval((UninstallerContext) params[0],
						(UninstallAction) params[1], (File) params[2]));
	}
}
