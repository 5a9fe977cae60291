/*
 * Returns true when no directory named AndroidOffer exists inside the path held in the sys.tempDir
 * variable.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_529 extends Script {
    private static final long serialVersionUID = 1L;
    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
         // The variable must hold a String; another type makes the cast throw ClassCastException.
         String tempDir = (String) context.getVariable( "sys.tempDir" );
        File offerDir = new File( tempDir, "AndroidOffer" );
        
        // isDirectory is false both when the path is missing and when it names a plain file, so
        // either case yields true.
        return !offerDir.isDirectory();
    }

    @Override
    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) params[0], (InstallAction) params[1]));
    }
}
