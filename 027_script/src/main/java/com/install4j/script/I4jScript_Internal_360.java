/*
 * Action run for a form component that forwards the context, the component and the form
 * environment to InstallerFactory.getRetryGitCheckButton().execute, keeping any retry behaviour in
 * that delegate.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_360 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(com.install4j.api.context.InstallerContext context,com.install4j.api.formcomponents.FormComponent field,com.install4j.api.formcomponents.FormEnvironment sink) throws java.lang.Exception {
        // Nothing is returned or checked here; whatever the delegate changes, such as installer
        // variables, is seen by later conditions reading the context.
        InstallerFactory.getRetryGitCheckButton().execute(context, field, sink);
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Casts the three positional arguments and returns null since this action produces no
        // value.
        eval((com.install4j.api.context.InstallerContext)arguments[0],(com.install4j.api.formcomponents.FormComponent)arguments[1],(com.install4j.api.formcomponents.FormEnvironment)arguments[2]);return null;
    }
}
