package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_453 extends Script {


    /**
     * Because && short-circuits, Util.hasFullAdminRights is checked only when the variable is
     * true; either condition being false gives false.
     */
    private boolean shouldDeleteAtlstashUser(InstallerContext context, InstallAction parentAction) throws Exception {
        if (context.getBooleanVariable("delete.atlstash.user") && Util.hasFullAdminRights()) {
            return true;
        }
        return false;
    }



    private static final long serialVersionUID = 1L;

    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(shouldDeleteAtlstashUser(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
