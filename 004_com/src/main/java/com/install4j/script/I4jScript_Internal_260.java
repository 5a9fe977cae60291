package com.install4j.script;

import com.install4j.api.ApplicationRegistry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_260 extends Script {
	
	
    private static final long serialVersionUID = 1;
    
    /**
     *  
     * 
     * @script.context context    the uninstaller context
     * @script.context formComponent    the form component this listener is attached to
     * @script.context environment    the form environment
     * 
     * @param context    the uninstaller context
     * @param formComponent    the form component this listener is attached to
     * @param environment    the form environment
     * @return <tt>true</tt> if an application with this id is registered
     * @throws Exception if an error occurs
     */
     private boolean eval(
         com.install4j.api.context.UninstallerContext context,  
         com.install4j.api.formcomponents.FormComponent formComponent,  
         com.install4j.api.formcomponents.FormEnvironment environment,  
         javax.swing.JTextArea removeFilesOnDeselectText)
         throws Exception
     {
   		 // The id literal must match the registered application id exactly; any number of matching
   		 // entries above zero gives true.
   		 return ApplicationRegistry.getApplicationInfoById("7785-4010-4083-9159").length > 0;
     }


    /**
     * Arguments are cast by position; only the context's class is checked for the lookup, which
     * uses none of them.
     */
    protected Object evaluate(Object[] objects) throws Exception {
         return PrimitiveWrapper.wrap(eval(
             ((com.install4j.api.context.UninstallerContext) objects[0]), 
             ((com.install4j.api.formcomponents.FormComponent) objects[1]), 
             ((com.install4j.api.formcomponents.FormEnvironment) objects[2]), 
             ((javax.swing.JTextArea) objects[3])));
     }




}
