/*
 * Form component condition that returns sys.confirmedUpdateInstallation as is.
 * I4jScript_Internal_266 tests the same flag negated, so at any moment exactly one of the two
 * returns true.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_267 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, FormComponent formComponent, FormEnvironment formEnvironment, JTextArea textArea) throws Exception {
        return installerContext.getBooleanVariable("sys.confirmedUpdateInstallation");
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2], (JTextArea) arguments[3]));
    }
}
