/*
 * Builds a file path for a downloaded update. It joins the updaterDownloadLocation variable, the
 * platform file separator, and the file name from the UpdateDescriptorEntry held in
 * updateDescriptorEntry.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_30 extends Script {
	private static final long serialVersionUID = 1l;

	private Object eval(InstallerContext context, InstallAction action) throws Exception {
		// The cast requires updateDescriptorEntry to hold an UpdateDescriptorEntry. Otherwise a
		// ClassCastException or NullPointerException propagates out of evaluate.
		return (context.getVariable("updaterDownloadLocation") + File.separator + ((UpdateDescriptorEntry) context.getVariable("updateDescriptorEntry")).getFileName());
	}

	protected Object evaluate(Object[] parameters) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) parameters[0], (InstallAction) parameters[1]));
	}
}
