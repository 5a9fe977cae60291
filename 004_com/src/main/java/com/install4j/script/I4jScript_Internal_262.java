package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_262 extends Script {
	
	
    private static final long serialVersionUID = 1;
    
    /**
     *  
     * 
     * @script.context context    the uninstaller context
     * 
     * @param context    the uninstaller context
     * @return <tt>true</tt> if running on Windows
     * @throws Exception if an error occurs
     */
     private boolean eval(
         com.install4j.api.context.UninstallerContext context)
         throws Exception
     {
   		 // True on Windows only.
   		 return Util.isWindows();
     }


    /**
     * Only index 0 is unpacked; any further entries are ignored.
     */
    protected Object evaluate(Object[] objects) throws Exception {
         return PrimitiveWrapper.wrap(eval(
             ((com.install4j.api.context.UninstallerContext) objects[0])));
     }




}
