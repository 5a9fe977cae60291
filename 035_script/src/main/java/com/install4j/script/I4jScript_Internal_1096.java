/*
 * Screen script that, on Windows only, minimizes the installer's parent window and logs before and
 * after the change; on other platforms it does nothing.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

import java.awt.Frame;
import java.awt.Window;

public class I4jScript_Internal_1096 extends Script {
  private static final long serialVersionUID = 1L;

  private void eval(InstallerContext installerContext, InstallerScreen thisObject, com.install4j.api.formcomponents.FormEnvironment formEnvironment) throws Exception {
	  
	 if (Util.isWindows()) {
		 Window parentWindow = Util.getParentWindow();
         Util.logInfo(null, "Will try to minimize screen");
         // The parent window must be a Frame, because a window of any other type makes this cast
         // throw ClassCastException.
         Frame f = (Frame)parentWindow;
         final int minimize_const = Frame.ICONIFIED;
         // ICONIFIED is the AWT frame state for minimized.
         f.setState(minimize_const);
         Util.logInfo(null, "Screen should be minimized");
	 }
  }

  protected Object evaluate(Object[] arguments) throws Exception {
    eval((InstallerContext)arguments[0], (InstallerScreen)arguments[1], (com.install4j.api.formcomponents.FormEnvironment)arguments[2]);
    // eval returns nothing, so evaluate returns null to the runtime.
    return null;
  }
}
