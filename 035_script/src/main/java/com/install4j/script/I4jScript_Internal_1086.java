/*
 * Condition whose eval yields Boolean.TRUE on every call, without consulting the context or the
 * action, so whatever it guards is never blocked by it.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_1086 extends Script {
    private static final long serialVersionUID = 1L;

    private Object eval(InstallerContext installerContext, InstallAction thisObject) throws Exception {
	// The value is already an Object, so evaluate passes it to PrimitiveWrapper.wrap without
	// autoboxing.
	return Boolean.TRUE;
  }

  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.actions.InstallAction)arguments[1]));
  }
}
