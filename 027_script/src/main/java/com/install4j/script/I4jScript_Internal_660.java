/*
 * Uninstaller screen action that hides the Next and Previous buttons and immediately advances one
 * screen through goForward, so the user passes this screen without pressing anything. evaluate
 * casts context, screen and form environment from the parameters and returns null.
 */
package com.install4j.script;

import com.install4j.api.context.ControlButtonType;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_660 extends Script {
    private void eval(UninstallerContext context, UninstallerScreen currentScreen, FormEnvironment formEnvironment) throws Exception {

        // The buttons are hidden first, so this screen offers no Next or Previous control while
        // the advance is made.
        context.getWizardContext().setControlButtonVisible(ControlButtonType.NEXT, false);
        context.getWizardContext().setControlButtonVisible(ControlButtonType.PREVIOUS, false);
        context.goForward(1, true, true);
    }

    protected Object evaluate(Object[] parameters) throws Exception {
        eval((UninstallerContext)parameters[0], (UninstallerScreen)parameters[1], (FormEnvironment)parameters[2]);
        return null;
    }

    private static final long serialVersionUID = 1L;
}
