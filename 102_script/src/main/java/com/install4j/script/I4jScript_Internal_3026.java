/*
 * Action condition that is true only when no response file is in use. A null sys.responseFile
 * gives true. Any non-null value gives false, whatever it holds, so the action is skipped in
 * response-file runs.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_3026 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        if (context.getVariable("sys.responseFile") == null) {
            return true;
        }
        return false;
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        // The action at index 1 is cast but never read by eval.
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0], (InstallAction) inputValues[1]));
    }
}
