package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerLogger;
import com.belbeno.nexpose.install4j.InstallerUtils;

public class I4jScript_Internal_256 extends Script {
	
	
    private static final long serialVersionUID = 1;
    
    /**
     * Checks whether the installer completed, using the logger from the "logger" variable.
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
   		 
   		 // Relies on "logger" having been set earlier, as I4jScript_Internal_255 does; a value of
   		 // another type fails the cast.
   		 InstallerLogger logger = (InstallerLogger) context.getVariable("logger");
   		 // Only the check's side effects count here; its outcome does not change the return value.
   		 InstallerUtils.checkIfInstallerCompleted(context, logger);
   		 // Always true, whatever the check found.
   		 return true;
     }


    protected Object evaluate(Object[] objects) throws Exception {
         return PrimitiveWrapper.wrap(eval(
             ((com.install4j.api.context.UninstallerContext) objects[0]), 
             ((com.install4j.api.actions.UninstallAction) objects[1])));
     }




}
