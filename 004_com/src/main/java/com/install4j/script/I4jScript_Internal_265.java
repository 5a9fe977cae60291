/*
 * Reports whether nxengine.exe exists under the nse/bin path inside the installation directory,
 * and returns the result boxed for the script runner.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_265 extends Script {
	
	
    private static final long serialVersionUID = 1;
    
    /**
     *  
     * 
     * @script.context context    the uninstaller context
     * 
     * @param context    the uninstaller context
     * @throws Exception if an error occurs
     */
     private boolean eval(
         com.install4j.api.context.UninstallerContext context,  
         com.install4j.api.actions.UninstallAction uninstallAction)
         throws Exception
     {
   		 // Nests three File constructors to build installDir/nse/bin/nxengine.exe. exists is false
   		 // if any part is missing, and true even for a directory.
   		 return new File(new File(new File(context.getInstallationDirectory(),"nse"),"bin"), "nxengine.exe").exists();
     }


    protected Object evaluate(Object[] objects) throws Exception {
         // The action at position 1 is cast but not used by eval.
         return PrimitiveWrapper.wrap(eval(
             ((com.install4j.api.context.UninstallerContext) objects[0]), 
             ((com.install4j.api.actions.UninstallAction) objects[1])));
     }




}
