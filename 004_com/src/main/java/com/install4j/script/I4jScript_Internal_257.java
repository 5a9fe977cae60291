package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;

import java.awt.Font;

public class I4jScript_Internal_257 extends Script {
	
	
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
         javax.swing.JLabel countdownLabel)
         throws Exception
     {
   		 // Keeps the family, sets the style to BOLD alone and adds two points, so a 12-point label
   		 // becomes 14-point bold.
   		 Font font = countdownLabel.getFont();
   		 countdownLabel.setFont(new Font(font.getName(), Font.BOLD, font.getSize() + 2));
     }


    /**
     * The label is expected at index 3; any other type fails the cast before the font changes.
     */
    protected Object evaluate(Object[] objects) throws Exception {
         eval(
             ((com.install4j.api.context.UninstallerContext) objects[0]), 
             ((com.install4j.api.formcomponents.FormComponent) objects[1]), 
             ((com.install4j.api.formcomponents.FormEnvironment) objects[2]), 
             ((javax.swing.JLabel) objects[3]));
         // Nothing is produced, so null is returned.
         return null;
     }




}
