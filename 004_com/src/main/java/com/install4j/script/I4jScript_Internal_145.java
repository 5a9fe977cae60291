/*
 * Action condition that is true only when the run is not a repair and the component with id engine
 * is not selected.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_145 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
		// Evaluation short-circuits, so in a repair run the engine component is never looked up;
		// example: Repair false and engine unselected give true.
		return ! context.getBooleanVariable("Repair") && ! context.getInstallationComponentById("engine").isSelected();
    }
    protected Object evaluate(Object[] args) throws Exception {
      return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }


}
