/*
 * Reports whether the installer is running on macOS, wrapped as an object by evaluate. evaluate
 * unpacks four positional arguments, including a checkbox, before delegating to eval.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JCheckBox;

/**
 * Returns true if on a Mac, false if not
 * <p>
 * returns boolean
 */
public class I4jScript_Internal_9 extends Script {
    
    private static final long serialVersionUID = 1L;
  
    private boolean eval(InstallerContext ctxt, FormComponent ctxtComponent, FormEnvironment formEnvironment, JCheckBox checkbox) throws Exception {
        // The answer depends only on the operating system; the context, the form objects and the
        // checkbox play no part in it.
        return com.install4j.api.Util.isMacOS();
    }
    
    protected Object evaluate(Object[] args) throws Exception {
        InstallerContext ctxt = (InstallerContext)args[0];
        FormComponent ctxtComponent = (FormComponent)args[1];
        FormEnvironment formEnvironment = (FormEnvironment)args[2];
        // The fourth argument must be a JCheckBox, otherwise the cast throws before any check is
        // made.
        JCheckBox checkbox = (JCheckBox)args[3];
        return (com.install4j.runtime.util.PrimitiveWrapper.wrap(eval(ctxt, ctxtComponent, formEnvironment, checkbox)));
    }
}
