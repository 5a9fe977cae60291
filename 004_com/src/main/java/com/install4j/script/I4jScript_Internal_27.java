package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerLogger;

public class I4jScript_Internal_27 extends Script {
	
	
    private static final long serialVersionUID = 1;
    
    /**
     *  
     * 
     * @script.context context   the installer context
     * @script.context screen    the current screen
     * 
     * @param context   the installer context
     * @param installerScreen    the current screen
     * @return <tt>true</tt> if the EULA screen should be shown
     * @throws Exception if an error occurs
     */
     private boolean eval(
         com.install4j.api.context.InstallerContext context,  
         com.install4j.api.screens.InstallerScreen installerScreen)
         throws Exception
     {
   		 
   		 //Hide the EULA screen when built for this vendor
   		 InstallerLogger logger = (InstallerLogger)context.getVariable("logger");
   		 // Exact, case-sensitive match on the compile-time vendor name; any other value shows the
   		 // screen. The "logger" variable must already hold an InstallerLogger.
   		 if (context.getCompilerVariable("VENDOR_SHORT_NAME").equals("ExampleVendor")) {
   			logger.logInfo(this, "Hidding EULA");
   			return false;
   		 } else {
   			logger.logInfo(this, "Showing EULA");
   			// True means the screen is shown.
   			return true;
   		 }
     }


    /**
     * Context first, then the screen; a wrong type at either index fails the cast.
     */
    protected Object evaluate(Object[] objects) throws Exception {
         return PrimitiveWrapper.wrap(eval(
             ((com.install4j.api.context.InstallerContext) objects[0]), 
             ((com.install4j.api.screens.InstallerScreen) objects[1])));
     }




}
