/*
 * Install action that sets the boolean installer variable "app.service.exists" from two earlier
 * service-query exit codes and then reports success.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_385 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Both variables must hold Integer values: a null unboxes to NullPointerException. With
     * "service.query.result" 1 and "stash.service.query.result" 0 the flag becomes true; with 1
     * and 1 it becomes false. The || short-circuits, so when the first code is 0 the second is
     * never read and may be unset.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context,com.install4j.api.actions.InstallAction action) throws java.lang.Exception {
        // The service exists if either service query returned 0.
        context.setVariable("app.service.exists",
          ((Integer)context.getVariable("service.query.result")).intValue() == 0 ||
          ((Integer)context.getVariable("stash.service.query.result")).intValue() == 0);
        // Reached once the variable is set, so install4j counts the action as succeeded.
        return true;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0],(com.install4j.api.actions.InstallAction)arguments[1]));
    }
}
