/*
 * Tells whether a jre entry exists in the installation directory, and returns that boolean from
 * evaluate after passing it through PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_7 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // If the variable is missing, concatenation turns it into the text null, giving the path
        // null/jre; exists is also true for a plain file named jre.
        return new File(context.getVariable("sys.installationDir") + "/jre").exists();
        
    }

    
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
    }

}
