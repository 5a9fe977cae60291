package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_251 extends Script {
	
	
    private static final long serialVersionUID = 1;
    
    /**
     *  
     * 
     * @script.context context the installer context
     * @script.context formComponent the form component this listener is attached to
     * @script.context environment the form environment
     * @script.context console the console
     * 
     * @param context   installer context
     * @param formComponent form component this listener is attached to
     * @param environment   form environment
     * @throws Exception if an error occurs
     */
     private boolean eval(
         com.install4j.api.context.InstallerContext context,  
         com.install4j.api.formcomponents.FormComponent formComponent,  
         com.install4j.api.formcomponents.FormEnvironment environment,  
         com.install4j.api.screens.Console console)
         throws Exception
     {
   		 // Blank line separates the prompt from earlier output.
   		 console.println();
   		 // Blocks until the user presses Enter; the return below is reached only after that.
   		 console.waitForEnter();
   		 
   		 // Always true, so this step never refuses; it only pauses.
   		 return true;

     }


    /**
     * The console is expected at index 3; a value of any other type fails the cast.
     */
    protected Object evaluate(Object[] objects) throws Exception {
         return PrimitiveWrapper.wrap(eval(
             ((com.install4j.api.context.InstallerContext) objects[0]), 
             ((com.install4j.api.formcomponents.FormComponent) objects[1]), 
             ((com.install4j.api.formcomponents.FormEnvironment) objects[2]), 
             ((com.install4j.api.screens.Console) objects[3])));
     }




}
