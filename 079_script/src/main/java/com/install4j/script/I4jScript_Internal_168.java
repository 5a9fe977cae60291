/*
 * Shows the file path stored in the installer variable updaterDownloadFile by passing it to
 * Util.showPath, once evaluate has unpacked its parameter array into typed arguments.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_168 extends Script {
    private static final long serialVersionUID = 1L;
    private void eval(InstallerContext context, FormComponent component, FormEnvironment environment) throws java.lang.Exception {
        Util.showPath((String) context.getVariable("updaterDownloadFile"));
    }
    
        protected Object evaluate(Object[] params) throws java.lang.Exception {
        // params needs three entries in the order context, component, environment. A shorter array
        // or a wrong type throws before showPath runs.
        eval((InstallerContext)params[0], (FormComponent)params[1], (FormEnvironment)params[2]);
        return null;
    }
}
