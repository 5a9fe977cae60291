/*
 * Forwards a selection change of the custom container configuration check box, together with the
 * new selected state, to the handler that InstallerFactory supplies.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_392 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, boolean isSelected) throws Exception {
        InstallerFactory.getCustomContainerConfigurationFormCheckBox().onSelect(context, formComponent, formEnvironment, isSelected);
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // args[3] is cast to Boolean and unboxed into the boolean parameter, so a null there
        // throws NullPointerException before the handler runs.
        eval(
                (InstallerContext) args[0],
                (FormComponent) args[1],
                (FormEnvironment) args[2],
                (Boolean) args[3]
        );
        // No result is needed, so null is returned.
        return null;
    }
}
