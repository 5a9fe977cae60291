/*
 * Condition that is true exactly when the updateDescriptorEntry variable holds a non-null value;
 * it does not check the value's type. evaluate casts only the installer context parameter and
 * boxes the result.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_669 extends Script {
    private boolean eval(InstallerContext context) throws Exception {

        if (context.getVariable("updateDescriptorEntry") != null) {
            return true;
        } else {
            return false;
        }
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext)parameters[0]));
    }

    private static final long serialVersionUID = 1L;
}
