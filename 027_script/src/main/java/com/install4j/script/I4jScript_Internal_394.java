/*
 * Decides whether the custom container configuration warning is displayed by delegating to the
 * shouldDisplay method of the warning object from InstallerFactory, which also receives the
 * JTextPane component.
 */
package com.install4j.script;

import com.atlassian.bitbucket.installer.InstallerFactory;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextPane;

public class I4jScript_Internal_394 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextPane jcomponent) throws Exception {
        return InstallerFactory.getCustomContainerConfigurationFormWarning().shouldDisplay(context, formComponent, formEnvironment, jcomponent);
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // Arguments are read by position: the context, the form component, the form environment
        // and then the JTextPane. The delegate's boolean is boxed to form the generic Object
        // result.
        return PrimitiveWrapper.wrap(
                eval(
                        (InstallerContext) args[0],
                        (FormComponent) args[1],
                        (FormEnvironment) args[2],
                        (JTextPane) args[3]
                )
        );
    }
}
