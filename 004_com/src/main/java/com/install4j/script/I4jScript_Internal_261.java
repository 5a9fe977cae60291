package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_261 extends Script {
	
	
    private static final long serialVersionUID = 1;
    
    /**
     *  
     * 
     * @script.context context   the uninstaller context
     * @script.context formComponent form component this listener is attached to
     * @script.context environment form environment
     * @script.context console console object
     * 
     * @param context    uninstaller context
     * @param formComponent    form component this listener is attached to
     * @param environment    form environment
     * @return the user's answer to the continue question, <tt>false</tt> by default
     * @throws Exception if an error occurs
     */
     private boolean eval(
         com.install4j.api.context.UninstallerContext context,  
         com.install4j.api.formcomponents.FormComponent formComponent,  
         com.install4j.api.formcomponents.FormEnvironment environment,  
         com.install4j.api.screens.Console console)
         throws Exception
     {
   		// Blank line separates the question from earlier output.
   		console.println();
   		// Default is false, unlike the installer's question, so a plain Enter does not continue; a
   		// cancel is not caught and propagates out of evaluate.
   		return console.askYesNo(context.getMessage("ContinueQuestion"), false);

     }


    protected Object evaluate(Object[] objects) throws Exception {
         return PrimitiveWrapper.wrap(eval(
             ((com.install4j.api.context.UninstallerContext) objects[0]), 
             ((com.install4j.api.formcomponents.FormComponent) objects[1]), 
             ((com.install4j.api.formcomponents.FormEnvironment) objects[2]), 
             ((com.install4j.api.screens.Console) objects[3])));
     }




}
