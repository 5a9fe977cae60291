package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_252 extends Script {
	
	
    private static final long serialVersionUID = 1;
    
    /**
     * Prints the message framed by lines of asterisks, if there is one.
     * 
     * @param context the uninstaller context
     * @param console the console
     * @param message the message to print, may be null
     * @throws Exception if an error occurs
     */
     private void eval(
         com.install4j.api.context.UninstallerContext context,  
         com.install4j.api.screens.Console console,  
         java.lang.String message)
         throws Exception
     {
   		 // A null message prints nothing, not even the blank lines; an empty string still prints
   		 // the frame.
   		 if (message != null) {
   			console.println();
   			console.println();
   			// Both rule lines use the same literal; change them together to keep the frame
   			// symmetric.
   			console.println("********************************************************************************");
   			console.println(message);
   			console.println("********************************************************************************");
   			console.println();
   		 }
     }


    protected Object evaluate(Object[] objects) throws Exception {
         eval(
             ((com.install4j.api.context.UninstallerContext) objects[0]), 
             ((com.install4j.api.screens.Console) objects[1]), 
             ((java.lang.String) objects[2]));
         return null;
     }




}
