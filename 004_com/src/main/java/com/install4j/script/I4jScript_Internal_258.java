package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

import java.awt.Font;

public class I4jScript_Internal_258 extends Script {
	
	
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
     * @throws Exception if an error occurs
     */
     private void eval(
         com.install4j.api.context.UninstallerContext context,  
         com.install4j.api.formcomponents.FormComponent formComponent,  
         com.install4j.api.formcomponents.FormEnvironment environment,  
         javax.swing.JTextArea nexposeFilesPosText)
         throws Exception
     {
   		 Font font = nexposeFilesPosText.getFont();
   		 // Keeps the family and size; the style becomes BOLD alone, so a font that was italic
   		 // loses its italic.
   		 nexposeFilesPosText.setFont(new Font(font.getName(), Font.BOLD, font.getSize()));
     }


    /**
     * Arguments are cast by position; the text area must be at index 3 or the cast fails.
     */
    protected Object evaluate(Object[] objects) throws Exception {
         eval(
             ((com.install4j.api.context.UninstallerContext) objects[0]), 
             ((com.install4j.api.formcomponents.FormComponent) objects[1]), 
             ((com.install4j.api.formcomponents.FormEnvironment) objects[2]), 
             ((javax.swing.JTextArea) objects[3]));
         // eval yields nothing, so the result is always null.
         return null;
     }




}
