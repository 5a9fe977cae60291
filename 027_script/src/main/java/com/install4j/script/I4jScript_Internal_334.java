/*
 * Reports whether the installation directory lies under the program files directory. It can be
 * true only on Windows; every other platform gets false.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_334 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1L;

    public I4jScript_Internal_334() {
    }

    private Object eval(InstallerContext context, com.install4j.api.actions.InstallAction install4jAction) throws Exception {
        Boolean result = false;
        
        // On a non-Windows system the check is skipped and the initial false is returned.
        if (Util.isWindows()) {
        	 // Both variables are turned into text with toString and compared as a case-sensitive
        	 // string prefix. For example, "C:\Program Files\App" against "C:\Program Files" gives
        	 // true, and "D:\App" gives false.
        	 if (context.getVariable("sys.installationDir").toString().startsWith(context.getVariable("sys.programFilesDir").toString())) {
             	result = true;
             } else {
             	result = false;
             }
        }
        
        return result;
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) params[0], (com.install4j.api.actions.InstallAction) params[1]));
    }
}
