/*
 * Sets up accept and decline handlers for an offer screen, then marks it as shown. Both handlers
 * log their event and move past this screen's ID through the ScreenNavigator stored in
 * WINDOWS_OFFER_SCREENS_ORDER. That variable must hold that type when a button is pressed.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.ScreenNavigator;

public class I4jScript_Internal_1052 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(final InstallerContext context, final InstallerScreen screen, FormEnvironment environment) throws Exception {
		// The helper does not navigate by itself, so each Runnable must move to the next screen in
		// the custom order.
		InstallUtil.setupBasicAcceptDeclineAndYouAreResponsibleForNavigation(context, "YANDEX", new Runnable() {
			public void run() {
			   InstallUtil.logInstallEvent(context, "YANDEX_ACCEPTED");
			   ((ScreenNavigator) context.getVariable("WINDOWS_OFFER_SCREENS_ORDER")).moveToNextScreenInCustomOrderFrom("YANDEX_SCREEN_ID");
			}
		}, new Runnable() {
			public void run() {
			   InstallUtil.logInstallEvent(context, "YANDEX_DECLINED");                
			   ((ScreenNavigator) context.getVariable("WINDOWS_OFFER_SCREENS_ORDER")).moveToNextScreenInCustomOrderFrom("YANDEX_SCREEN_ID");
			}
		});
		// Setting the flag makes the matching condition script false afterwards, so this screen is
		// not offered again.
		boolean shown = InstallUtil.getBooleanVariable(context, "YANDEX_WAS_SHOWN");
        Util.logInfo(null, "Yandex precondition was shown: " + shown);
		if (!shown) context.setVariable("YANDEX_WAS_SHOWN", true);
    }

	protected Object evaluate(final Object[] args) throws Exception {
        eval((InstallerContext)args[0], (InstallerScreen)args[1], (FormEnvironment)args[2]);
        return null;
    }
}
