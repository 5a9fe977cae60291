/*
 * Stops the installer when InstallerUtils judges it too old for the current date. In that case it
 * shows a localized error naming the product acronym and vendor, taken from compiler variables,
 * and then finishes with status 1. It reads the "logger" variable set by the logger script, and
 * otherwise returns true.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerLogger;
import com.belbeno.nexpose.install4j.InstallerUtils;

import java.util.Calendar;

public class I4jScript_Internal_5 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        InstallerLogger logger = (InstallerLogger) context.getVariable("logger");
        // Calendar.getInstance() supplies the current local date and time, so the outcome depends
        // on the machine clock.
        if (InstallerUtils.isInstallerTooOld(context,
                logger, Calendar.getInstance())) {
            Util.showErrorMessage(context.getMessage("InstallerTooOld", new Object[]{context.getCompilerVariable(
                    "PRODUCT_ACRONYM"), context.getCompilerVariable("VENDOR_NAME")}));
            // Exit status 1 is a literal here, not the InstallerStatusEnum value used by the port
            // check.
            context.finish(1);
        }

        return true;
    }
    protected Object evaluate(Object[] args) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1] )); }
}
