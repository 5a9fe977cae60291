package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_248 extends Script {
	
	
    private static final long serialVersionUID = 1;
    
    /**
     *  
     * 
     * @script.context context the installer context
     * @script.context formComponent the form component this listener is attached to
     * @script.context environment the form environment
     * 
     * @param context the installer context
     * @throws Exception if an error occurs
     */
     private boolean eval(
         com.install4j.api.context.InstallerContext context,  
         com.install4j.api.formcomponents.FormComponent formComponent,  
         com.install4j.api.formcomponents.FormEnvironment environment,  
         javax.swing.JTextArea nexposeFilesPosText)
         throws Exception
     {
   		 // The id must match the component's id exactly as written; the result follows that
   		 // component's selection at the moment this runs.
   		 return context.getInstallationComponentById( "engine" ).isSelected();
     }


    /**
     * The boolean from eval goes through PrimitiveWrapper.wrap, and the arguments are cast by
     * position, index 0 to 3.
     */
    protected Object evaluate(Object[] objects) throws Exception {
         return PrimitiveWrapper.wrap(eval(
             ((com.install4j.api.context.InstallerContext) objects[0]), 
             ((com.install4j.api.formcomponents.FormComponent) objects[1]), 
             ((com.install4j.api.formcomponents.FormEnvironment) objects[2]), 
             ((javax.swing.JTextArea) objects[3])));
     }




}
