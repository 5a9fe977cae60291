/*
 * Uninstaller condition that returns Util.isUnixInstaller() unchanged, boxed through
 * PrimitiveWrapper so the script framework receives an Object.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_314 extends Script {

    private static final long serialVersionUID = 1;

    private boolean eval ( com.install4j.api.context.UninstallerContext context ) throws Exception {

        return com.install4j.api.Util.isUnixInstaller();

    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        return PrimitiveWrapper.wrap( eval( (com.install4j.api.context.UninstallerContext) params[0] ) );

    }
}
