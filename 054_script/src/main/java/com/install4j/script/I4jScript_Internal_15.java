/*
 * Yields a boolean that is false when the uninstaller runs in console mode and true otherwise.
 * evaluate casts the four array entries, the last one being a Swing text area, and wraps the
 * result so it can be returned as an Object.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JTextArea;

public class I4jScript_Internal_15 extends Script {

    private static final long serialVersionUID = 1L;

    private boolean eval(UninstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, JTextArea jTextArea) throws Exception {
        // false in console mode
        return !context.isConsole();
    }

    /**
     * Each cast fails with ClassCastException if its entry has another type, even though eval
     * reads only the context.
     */
    protected Object evaluate(Object[] _evaluationParameters) throws Exception {
        return PrimitiveWrapper.wrap(eval(
            (UninstallerContext)_evaluationParameters[0],
            (FormComponent)_evaluationParameters[1],
            (FormEnvironment)_evaluationParameters[2],
            (JTextArea)_evaluationParameters[3]
        ));
    }
}
