package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

import java.awt.Font;

public class I4jScript_Internal_249 extends Script {
	
	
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
     private void eval(
         com.install4j.api.context.InstallerContext context,  
         com.install4j.api.formcomponents.FormComponent formComponent,  
         com.install4j.api.formcomponents.FormEnvironment environment,  
         javax.swing.JTextArea nexposeFilesPosText)
         throws Exception
     {
   		 // Family and size are kept; the style becomes ITALIC alone, so any bold already set is
   		 // dropped.
   		 Font font = nexposeFilesPosText.getFont();
   		 nexposeFilesPosText.setFont(new Font(font.getName(), Font.ITALIC, font.getSize()));
     }


    /**
     * Arguments are cast by position; a wrong type at any index fails before the font changes.
     */
    protected Object evaluate(Object[] objects) throws Exception {
         eval(
             ((com.install4j.api.context.InstallerContext) objects[0]), 
             ((com.install4j.api.formcomponents.FormComponent) objects[1]), 
             ((com.install4j.api.formcomponents.FormEnvironment) objects[2]), 
             ((javax.swing.JTextArea) objects[3]));
         // Nothing is produced, so null is returned every time.
         return null;
     }




}
