/*
 * Returns, as an Object, whatever I4jScript_Internal_0.getBiglyConfigDir computes from the
 * uninstaller context. evaluate passes that value through PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

@SuppressWarnings("all")
public class I4jScript_Internal_319 extends Script {

    private static final long serialVersionUID = 1;

    private Object eval ( com.install4j.api.context.UninstallerContext installerContext, com.install4j.api.actions.UninstallAction action ) throws Exception {

        return I4jScript_Internal_0.getBiglyConfigDir(installerContext);
    }

    @Override
    protected Object evaluate ( Object[] params ) throws Exception {

        return PrimitiveWrapper.wrap( eval( (com.install4j.api.context.UninstallerContext) params[0], (com.install4j.api.actions.UninstallAction) params[1] ) );

    }
}
