/*
 * Returns sys.confirmedUpdateInstallation unchanged, the complement of the negated check in
 * I4jScript_Internal_369. evaluate casts its four arguments, calls eval and wraps the boolean as
 * an object.
 */
package com.install4j.script;

public class I4jScript_Internal_370 extends com.install4j.runtime.installer.helper.Script {
    public I4jScript_Internal_370() {
    }

    private boolean eval(com.install4j.api.context.InstallerContext installerContext, com.install4j.api.formcomponents.FormComponent thisComponent, com.install4j.api.formcomponents.FormEnvironment formEnvironment, javax.swing.JTextField jTextField) throws Exception {
        // Only the installer context is read. For example, a confirmed update gives true here and
        // false in the negated script.
        return installerContext.getBooleanVariable("sys.confirmedUpdateInstallation"); 
    }

    private static final long serialVersionUID = 1L;


    protected Object evaluate(Object[] args)  throws Exception  {
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.formcomponents.FormComponent) args[1], (com.install4j.api.formcomponents.FormEnvironment) args[2], (javax.swing.JTextField) args[3]));
    }
}
