/*
 * Yields true only when running on Windows while the installer variable app.install.service reads
 * false, for a form component backed by a JTextPane.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextPane;

public class I4jScript_Internal_521 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment screenEnvironment, JTextPane internalComponent) throws Exception {
// Util.isWindows() is evaluated first. On other platforms the && stops there and the result is
// false without reading the variable.
return Util.isWindows() && !context.getBooleanVariable("app.install.service");
    }

    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (JTextPane) args[3]));
    }
}
