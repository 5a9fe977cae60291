package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_246 extends Script {
	
	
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
         // File drops the trailing slash, so this tests /bin/systemctl, and exists() accepts a
         // file or a directory; the Windows check runs second.
         return new File("/bin/systemctl/").exists() && !Util.isWindows();
     }


    protected Object evaluate(Object[] objects) throws Exception {
         return PrimitiveWrapper.wrap(eval(
             ((com.install4j.api.context.InstallerContext) objects[0]), 
             ((com.install4j.api.formcomponents.FormComponent) objects[1]), 
             ((com.install4j.api.formcomponents.FormEnvironment) objects[2]), 
             ((javax.swing.JTextArea) objects[3])));
     }




}
