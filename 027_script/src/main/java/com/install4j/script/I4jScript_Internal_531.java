/*
 * Saves the parent window's screen position and size into the installer variables WindowX,
 * WindowY, WindowWidth and WindowHeight, then calls InstallUtil.hideInstall4J and returns true.
 * The geometry is read before the hide call.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.calremex.install4j.InstallUtil;

import java.awt.Dimension;
import java.awt.Point;

public class I4jScript_Internal_531 extends Script {
    private static final long serialVersionUID = 1L;
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
         Dimension parentWindowSize = Util.getParentWindow().getSize();
        // getLocationOnScreen throws if the window is not showing, so this must run before
        // hideInstall4J; Util.getParentWindow is fetched again for each property.
        Point parentWindowPos = Util.getParentWindow().getLocationOnScreen();

        // The int coordinates are autoboxed, so a window at (120, 80) sets WindowX to 120 and
        // WindowY to 80.
        context.setVariable("WindowX", parentWindowPos.x );
        context.setVariable("WindowY", parentWindowPos.y );
        
        
        context.setVariable("WindowWidth", parentWindowSize.width );
        context.setVariable("WindowHeight", parentWindowSize.height );
        
        
        // The window variables set above are already stored when this call runs.
        InstallUtil.hideInstall4J( context );
        
        return true;
    }

    @Override
    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) params[0], (InstallAction) params[1]));
    }
}
