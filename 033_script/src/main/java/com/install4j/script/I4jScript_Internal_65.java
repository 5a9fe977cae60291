/*
 * Builds the path of a file in the JVM temp directory, named after the update descriptor entry
 * stored in the context variable "updateDescriptorEntry", and returns it as a wrapped String.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_65 extends Script {
	private static final long serialVersionUID = 1L;

	@Override
	protected Object evaluate(Object[] scriptline) throws Exception {
		Object res = eval((InstallerContext)scriptline[0], (InstallAction)scriptline[1]);
		return PrimitiveWrapper.wrap(res);
	}
	
	private Object eval(InstallerContext context, InstallAction action) throws Exception {
		UpdateDescriptorEntry vUpdateDescriptorEntry = (UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry");
		// For example, tmpdir "/tmp" and file name "setup.sh" give "/tmp/setup.sh" on Unix. The
		// result is a plain path, not a URI.
		String uriString = System.getProperty("java.io.tmpdir") + File.separator + vUpdateDescriptorEntry.getFileName();
		return uriString;
	}
}
