/*
 * Decides whether a move-file action should run. It yields true only when InstallUtil reports a
 * bit mode of exactly "64" and the first file listed by the action exists on disk; evaluate
 * unpacks the runtime argument array and boxes the boolean.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.beans.actions.files.MoveFileAction;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

import java.io.File;

public class I4jScript_Internal_1079 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction thisObject) throws Exception {
	    String bitMode = InstallUtil.getBitMode();
	    // Comparing from the literal side means a null bit mode counts as not "64" instead of
	    // throwing.
	    if ( "64".equals(bitMode)) {
  		  MoveFileAction moveFileFolderAction = (MoveFileAction) thisObject;
  		  // Only the first listed file is tested, so the action must list at least one file or the
  		  // array access throws.
  		  File f = moveFileFolderAction.getFiles()[0];
  		  if ( f.exists()) {
  			  return true;
  		  }
	    }
	    return false;
  }

  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.actions.InstallAction)arguments[1]));
  }
}
