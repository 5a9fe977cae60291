package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerLogger;

public class I4jScript_Internal_255 extends Script {
	
	
    private static final long serialVersionUID = 1;
    
    /**
     * Stores a new logger in the "logger" variable.
     * 
     * @script.context context    the uninstaller context
     * 
     * @param context    the uninstaller context
     * @return always <tt>true</tt>
     * @throws Exception if an error occurs
     */
     private boolean eval(
         com.install4j.api.context.UninstallerContext context,  
         com.install4j.api.actions.UninstallAction uninstallAction)
         throws Exception
     {
   		 
   		 // Each run creates a fresh logger and replaces any earlier value stored under "logger";
   		 // later scripts read it back by that name.
   		 InstallerLogger logger = new InstallerLogger();
   		 context.setVariable("logger", logger);
   		 // Always true; only the stored variable matters.
   		 return true;
     }


    protected Object evaluate(Object[] objects) throws Exception {
         return PrimitiveWrapper.wrap(eval(
             ((com.install4j.api.context.UninstallerContext) objects[0]), 
             ((com.install4j.api.actions.UninstallAction) objects[1])));
     }




}
