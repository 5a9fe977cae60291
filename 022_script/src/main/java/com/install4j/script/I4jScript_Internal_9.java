/*
 * Tells whether the running installer is a Unix installer, and returns that boolean from evaluate
 * after passing it through PrimitiveWrapper.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_9 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        return Util.isUnixInstaller();
        
    }

    
    protected Object evaluate(Object[] args) throws Exception {
        // The array must hold at least two elements, an InstallerContext first and an
        // InstallAction second, or the indexing or the casts throw.
        return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
    }

}
