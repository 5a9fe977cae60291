package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_26 extends Script {
	
	
    private static final long serialVersionUID = 1;
    
    /**
     *  
     * 
     * @script.context context   installer context
     * @script.context formComponent form component this listener is attached to
     * @script.context environment form environment
     * @script.context console console object
     * 
     * @param context   installer context
     * @throws Exception if an error occurs
     */
     private boolean eval(
         com.install4j.api.context.InstallerContext context,  
         com.install4j.api.formcomponents.FormComponent formComponent,  
         com.install4j.api.formcomponents.FormEnvironment environment,  
         com.install4j.api.screens.Console console)
         throws Exception
     {
   		
   		 // Blank line separates this notice from earlier output.
   		 console.println();
   		 // The key must match the message bundle entry exactly as spelled here; the four dots are
   		 // appended after the looked-up text.
   		 console.println(context.getMessage("PerformingPreRequsiteChecks") + "....");
   		 // Always true; this step only prints.
   		 return true;

     }


    protected Object evaluate(Object[] objects) throws Exception {
         return PrimitiveWrapper.wrap(eval(
             ((com.install4j.api.context.InstallerContext) objects[0]), 
             ((com.install4j.api.formcomponents.FormComponent) objects[1]), 
             ((com.install4j.api.formcomponents.FormEnvironment) objects[2]), 
             ((com.install4j.api.screens.Console) objects[3])));
     }




}
