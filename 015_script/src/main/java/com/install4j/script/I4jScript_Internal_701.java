/*
 * Decides whether a given file is removed during an install action. An explicit keep list
 * overrides a delete list, and files on neither list fall back to an obsolete-jar check.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.neotys.install.update.ListFileFilter;
import com.neotys.install.update.ObsoleteJarFilter;

import java.io.File;

public class I4jScript_Internal_701 extends Script {

	private static final long serialVersionUID = 1L;
	
	private boolean eval(InstallerContext context, InstallAction action, File file) throws Exception {
		// The keep list is tested first, so a file listed for both keep and delete is retained.
		if (ListFileFilter.keep(context,file)) {
			return false;
		}
		if (ListFileFilter.delete(context,file)) {
			return true;
		}
		// This point is reached only when the file is on neither list.
		return ObsoleteJarFilter.isObsolete(file);		
	}
	
	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext)args[0],(InstallAction)args[1],(File)args[2]));
	}
}
