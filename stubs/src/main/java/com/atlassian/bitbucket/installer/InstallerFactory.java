// Stand-in for the git-server installer's InstallerFactory, the entry to a whole other installer that is not part of
// this project: every screen, form and action handler lets the wizard go on (true) and does nothing; nothing is
// tracked (see README, stubs/).
package com.atlassian.bitbucket.installer;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.api.screens.InstallerScreen;

import javax.swing.JComponent;

public class InstallerFactory {
    private static final Handler HANDLER = new Handler();

    /** One handler for every part the scripts ask for. */
    public static class Handler {
        public void track(Context context, String event) {
        }

        public boolean execute(InstallerContext context, InstallAction action) {
            return true;
        }

        public boolean shouldExecute(InstallerContext context, InstallAction action) {
            return true;
        }

        public boolean shouldDisplay(InstallerContext context, InstallerScreen screen) {
            return true;
        }

        public boolean shouldDisplay(InstallerContext context, FormComponent component, FormEnvironment environment, JComponent value) {
            return true;
        }

        public void preActivation(InstallerContext context, InstallerScreen screen, FormEnvironment environment) {
        }

        public boolean validate(InstallerContext context, InstallerScreen screen, FormEnvironment environment) {
            return true;
        }

        public void initialize(InstallerContext context, FormComponent component, FormEnvironment environment, JComponent value) {
        }

        public void onSelect(InstallerContext context, FormComponent component, FormEnvironment environment, boolean selected) {
        }

        public void execute(InstallerContext context, FormComponent component, FormEnvironment environment) {
        }

        public boolean execute(InstallerContext context, FormComponent component, FormEnvironment environment, Console console) {
            return true;
        }

        public boolean updateResponseVarfile() {
            return true;
        }

        public void preActivationScriptOnInstallation() {
        }

        public boolean deleteProgramGroup(String name) {
            return true;
        }

        public boolean createHomeDirectoryIfMissing() {
            return true;
        }

        public boolean createSharedHomeDirectoryIfMissing() {
            return true;
        }

        public boolean createTempHomeDirectoryIfMissing() {
            return true;
        }

        public boolean validateInstallationDirectory() {
            return true;
        }

        public boolean validateHomeDirectory() {
            return true;
        }

        public void initHomeDirectoryScreen() {
        }

        public boolean shouldShowScreen() {
            return true;
        }

        public void preSummaryScreen() {
        }
    }

    public static Handler getTracker() {
        return HANDLER;
    }

    public static Handler getInstallationScript(InstallerContext context) {
        return HANDLER;
    }

    public static Handler getInstallationLocationScreen(InstallerContext context) {
        return HANDLER;
    }

    public static Handler getHomeLocationScreen(InstallerContext context) {
        return HANDLER;
    }

    public static Handler getInstallAsServiceScreen(InstallerContext context) {
        return HANDLER;
    }

    public static Handler getLegacySummaryScreen(InstallerContext context) {
        return HANDLER;
    }

    public static Handler getGitValidationScreen() {
        return HANDLER;
    }

    public static Handler getDisablePluginsForMajorUpgradeScreen() {
        return HANDLER;
    }

    public static Handler getCustomContainerConfigurationFormScreen() {
        return HANDLER;
    }

    public static Handler getSelectInstallationTypeFormScreen() {
        return HANDLER;
    }

    public static Handler getInstallInstanceFormScreen() {
        return HANDLER;
    }

    public static Handler getUpgradeInstanceFormScreen() {
        return HANDLER;
    }

    public static Handler getDisablePluginsForMajorUpgradeFormCheckBox() {
        return HANDLER;
    }

    public static Handler getCustomContainerConfigurationFormCheckBox() {
        return HANDLER;
    }

    public static Handler getDisablePluginsForMajorUpgradeWarning() {
        return HANDLER;
    }

    public static Handler getCustomContainerConfigurationFormWarning() {
        return HANDLER;
    }

    public static Handler getRetryGitCheckButton() {
        return HANDLER;
    }

    public static Handler getSummaryConsoleHandler() {
        return HANDLER;
    }

    public static Handler getServiceOverrideCheckScriptAction() {
        return HANDLER;
    }

    public static Handler getMissingGitConfirmationScriptAction() {
        return HANDLER;
    }

    public static Handler getLegacyInstallationTypeHandlerScriptAction() {
        return HANDLER;
    }

    public static Handler getDisableLoggingScriptAction() {
        return HANDLER;
    }

    public static Handler getConfigureHttpPortScriptAction() {
        return HANDLER;
    }

    public static Handler getConfigureApplicationModeScriptAction() {
        return HANDLER;
    }

    public static Handler getAwaitApplicationStartupScriptAction() {
        return HANDLER;
    }
}
