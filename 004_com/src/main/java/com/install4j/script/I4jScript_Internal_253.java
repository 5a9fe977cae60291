/*
 * Returns, as a boxed boolean, whatever InstallerUtils.isSupportedResolution answers for the
 * MIN_SUPPORTED_RES compiler variable.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerUtils;

public class I4jScript_Internal_253 extends Script {
	
	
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
   		 
   		 // The compiler variable is read from the uninstaller context; eval does not use the
   		 // uninstall action argument.
   		 return InstallerUtils.isSupportedResolution(context.getCompilerVariable("MIN_SUPPORTED_RES"));

     }


    protected Object evaluate(Object[] objects) throws Exception {
         // Expects the context at position 0 and the action at position 1.
         return PrimitiveWrapper.wrap(eval(
             ((com.install4j.api.context.UninstallerContext) objects[0]), 
             ((com.install4j.api.actions.UninstallAction) objects[1])));
     }




}
