package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * A utility class to check whether to delete atlstash user account. Only possible if user has proper admin rights.
 */
public class I4jScript_Internal_480 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
        // Both conditions must hold; because && short-circuits, the admin-rights check only runs
        // when "delete.atlstash.user" is true. A user without full admin rights always gets false.
        if (context.getBooleanVariable("delete.atlstash.user") && Util.hasFullAdminRights()) {
            return true;
        }
        return false;
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
