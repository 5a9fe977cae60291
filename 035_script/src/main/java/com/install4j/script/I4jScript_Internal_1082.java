/*
 * Gate for a zip-extraction action: it is allowed to run only when the archive it points at
 * exists. evaluate unpacks the runtime argument array and returns the boxed result.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.beans.actions.files.ExtractZipFileAction;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_1082 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction thisObject) throws Exception {
	    // The cast requires that this script is attached to an ExtractZipFileAction, since any
	    // other action type throws ClassCastException.
	    ExtractZipFileAction moveFileFolderAction = (ExtractZipFileAction) thisObject;
	    File f = moveFileFolderAction.getZipFile();
	    // A missing archive returns false, so the extraction is skipped instead of failing partway
	    // through.
	    if ( f.exists()) {
		  return true;
	    }
	    return false;
  }

  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.actions.InstallAction)arguments[1]));
  }
}
