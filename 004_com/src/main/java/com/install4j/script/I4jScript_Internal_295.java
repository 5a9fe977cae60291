/*
 * A condition that shows its form component only when the installer variable updaterComment holds
 * non-empty text.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_295 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment environment, javax.swing.JLabel label) throws java.lang.Exception {
        /*   Wann Beschreibung vorhanden ist anzeigen  */
        if (((String)context.getVariable("updaterComment")).length()>0)
        Then1:				{
            Out1:				{
                return true;
            }
        }
        Else1:				{
            Out2:				{
                return false;
            }
        }
    }

    /**
     * Four arguments are cast in this order: context, component, environment, label. A missing one
     * throws ArrayIndexOutOfBoundsException.
     */
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.formcomponents.FormComponent) args[1], (com.install4j.api.formcomponents.FormEnvironment) args[2], (javax.swing.JLabel) args[3]));
    }

}
