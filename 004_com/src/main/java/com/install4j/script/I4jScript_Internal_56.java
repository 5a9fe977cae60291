/*
 * Condition that is true only in graphical mode and only when the update URL check has stored a
 * result other than PASS.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.CheckResultsEnum;
import com.belbeno.nexpose.install4j.InstallerPrerequisiteCheckResult;

public class I4jScript_Internal_56 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormEnvironment formEnvironment) throws Exception {
        InstallerPrerequisiteCheckResult result = (InstallerPrerequisiteCheckResult)context.getVariable("updateURLCheckResult");
        // Terms are evaluated left to right. Console or unattended mode gives false before the
        // result is inspected, and a null result also gives false, so a missing check behaves like
        // a passing one.
        return !context.isConsole() && !context.isUnattended() && result != null && result.getResult() != CheckResultsEnum.PASS;
    }
    protected Object evaluate(Object[] args) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormEnvironment) args[1] )); }
}
