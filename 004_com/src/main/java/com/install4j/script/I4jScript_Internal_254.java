package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_254 extends Script {
	
	
    private static final long serialVersionUID = 1;
    
    /**
     *  
     * 
     * @script.context context    the uninstaller context
     * 
     * @param context    the uninstaller context
     * @return <tt>true</tt> if the uninstaller runs neither in console nor in unattended mode
     * @throws Exception if an error occurs
     */
     private boolean eval(
         com.install4j.api.context.UninstallerContext context,  
         com.install4j.api.actions.UninstallAction uninstallAction)
         throws Exception
     {
   		 
   		 // Both flags must be false; console mode, unattended mode, or both together all give
   		 // false.
   		 if (!context.isConsole() && !context.isUnattended()) {
   			return true;
   		 }
   		 
   		 return false;

     }


    /**
     * Context and action are cast by position; only the context is used.
     */
    protected Object evaluate(Object[] objects) throws Exception {
         return PrimitiveWrapper.wrap(eval(
             ((com.install4j.api.context.UninstallerContext) objects[0]), 
             ((com.install4j.api.actions.UninstallAction) objects[1])));
     }




}
