/*
 * Yields true only when the installer context reports it is not in console mode: evaluate unpacks
 * four positional arguments, calls eval, and hands the boolean to PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_2954 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextArea msgInfo) throws Exception {
        // False in console mode and true otherwise, such as in a graphical session.
        return !context.isConsole();
    }

    protected Object evaluate(Object[] __objects) throws Exception {
        // Entries 0 to 3 must hold these exact types in this order; a mismatch throws
        // ClassCastException, and a shorter array throws ArrayIndexOutOfBoundsException.
        return (PrimitiveWrapper.wrap(eval((InstallerContext) __objects[0], (FormComponent) __objects[1], (FormEnvironment) __objects[2], (JTextArea) __objects[3])));
    }
}
