/*
 * Stores the installer parent window's screen position and size in the variables WindowX, WindowY,
 * WindowWidth, WindowHeight and WindowY2, after pinning the window on top on macOS.
 * I4jScript_Internal_1102 clears that pin again.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;

public class I4jScript_Internal_1101 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, InstallAction thisObject) throws Exception {
        Window parentWindow = Util.getParentWindow();
        if ( com.install4j.api.Util.isMacOS() ) {
        	// The pin is set only on macOS; other platforms keep their window stacking unchanged.
        	parentWindow.setAlwaysOnTop(true);
        }
	
        Dimension size  =parentWindow.getSize();
        // getLocationOnScreen requires the window to be showing on screen, otherwise AWT throws
        // IllegalComponentStateException.
        Point locationOnScreen = (Util.getParentWindow().getLocationOnScreen());
        installerContext.setVariable("WindowX", locationOnScreen.x);
        installerContext.setVariable("WindowY", locationOnScreen.y);
        int width = size.width;
        int height = size.height;
        installerContext.setVariable("WindowWidth", width);
        installerContext.setVariable("WindowHeight", height);
        
        // WindowY2 is the bottom edge: a window at y=100 with height 500 stores 600.
        installerContext.setVariable("WindowY2", locationOnScreen.y + height);
    	
    	// The constant true means the action succeeds whenever no exception occurs.
    	return true;
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(
                eval((com.install4j.api.context.InstallerContext) arguments[0], (com.install4j.api.actions.InstallAction) arguments[1]));
    }
}
