/*
 * Builds a path string by joining the installer variable updaterDownloadLocation, the platform
 * file separator and the file name held in the updateDescriptorEntry variable, and hands it back
 * through evaluate.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_30 extends Script {

    private static final long serialVersionUID = 1L;

	private Object eval(InstallerContext context, InstallAction action) throws Exception {
		// Concatenation turns a null location into the text "null", while a null
		// updateDescriptorEntry makes getFileName throw and a value of another type fails the
		// cast.
		return context.getVariable("updaterDownloadLocation") + File.separator + ((UpdateDescriptorEntry) context.getVariable("updateDescriptorEntry")).getFileName();
	}

	protected Object evaluate(Object[] arguments) throws Exception {
		// Index 0 must hold the context and index 1 the action, or the casts throw.
		return PrimitiveWrapper.wrap(eval(((InstallerContext)arguments[0]), (InstallAction)arguments[ 1]));
	}

}
