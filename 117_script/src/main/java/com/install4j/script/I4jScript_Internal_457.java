/*
 * Uninstaller script that marks the installation's logs directory for deletion at JVM exit and
 * always reports success.
 */
package com.install4j.script;

import com.install4j.api.actions.UninstallAction;
import com.install4j.api.context.UninstallerContext;

import java.io.File;

public class I4jScript_Internal_457 extends com.install4j.runtime.installer.helper.Script
{
    private static final long serialVersionUID = 1L;

    private boolean eval(UninstallerContext context, UninstallAction action) throws Exception {
                
        File logDir = new File(context.getInstallationDirectory(), "logs");
        // Deletion runs only at normal JVM shutdown, and File.delete removes a directory only when
        // it is empty.
        logDir.deleteOnExit();
 
        return true;

    } 

    
    protected java.lang.Object evaluate(java.lang.Object[] param) throws Exception{
    	// Casts the context from index 0 and the action from index 1, then wraps the boolean
    	// result.
    	return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval(((com.install4j.api.context.UninstallerContext) param[0]), ((com.install4j.api.actions.UninstallAction) param[1])));
    }
}
