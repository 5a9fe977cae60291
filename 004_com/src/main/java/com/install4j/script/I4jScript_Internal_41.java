/*
 * Validates the "port" variable and decides whether the screen may advance: the port must be in
 * range and free, and the package checks must pass. In console mode a bad port brings up a
 * Fix/Quit choice, then the form and the variable are cleared; a good port shows a confirmation
 * message. In unattended mode a bad port is reported and the installer finishes with a failure
 * status. In GUI mode only a valid port reaches the branch that writes a success message into the
 * feedback pane. The return value combines the package checks with the port result.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerLogger;
import com.belbeno.nexpose.install4j.InstallerPackageChecks;
import com.belbeno.nexpose.install4j.InstallerStatusEnum;
import com.belbeno.nexpose.install4j.InstallerUtils;

import javax.swing.JOptionPane;
import javax.swing.JTextPane;

public class I4jScript_Internal_41 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallerScreen screen, FormEnvironment formEnvironment) throws Exception {
        InstallerLogger logger = (InstallerLogger) context.getVariable("logger");
        int portNotAcceptedUserSelection = 0;
        String databasePortStr = (String)context.getVariable("port");
        // isPortInRange runs first and short-circuits, so isPortAvailable is only consulted for a
        // port that is in range.
        boolean isPortValid = InstallerUtils.isPortInRange(databasePortStr) && InstallerUtils.isPortAvailable(context, databasePortStr);
        // Only constructed here; doPackageChecks runs at the return, after all port handling.
        InstallerPackageChecks packageChecks = new InstallerPackageChecks(context);
        if (context.isConsole()) {
            logger.logInfo(this, "Line 19");
            if (!isPortValid) {
                logger.logInfo(this, "Line 22");
                if (!InstallerUtils.isPortInRange(databasePortStr)) {
                    logger.logInfo(this, "Line 25");
                    // Option index 0 is ButtonFix; any other index means the user chose to quit.
                    portNotAcceptedUserSelection = Util.showOptionDialog(
                            context.getMessage("PortInvalidNotInRange"),
                            new String[]{context.getMessage("ButtonFix"), context.getMessage("ButtonQuit")},
                            JOptionPane.WARNING_MESSAGE);
                } else if (!InstallerUtils.isPortAvailable(context, databasePortStr)) {
                    logger.logInfo(this, "Line 34");
                    portNotAcceptedUserSelection = Util.showOptionDialog(
                            context.getMessage("PortInUse", new Object[]{databasePortStr}),
                            new String[]{context.getMessage("ButtonFix"), context.getMessage("ButtonQuit")},
                            JOptionPane.WARNING_MESSAGE);
                }
                // Zero means Fix was chosen, so only a non-zero choice reaches the failure finish.
                if (portNotAcceptedUserSelection != 0) {
                    logger.logInfo(this, "Line 42");
                    logger.logError(this, "Database port not accepted, exiting");
                    context.finish(InstallerStatusEnum.INSTALLER_FAILED.getStatusValue());
                }
                // Clearing both the form and "port" forces a new value to be entered before the
                // check can pass.
                formEnvironment.resetFormComponents();
                context.setVariable("port", null);

            } else {
                logger.logInfo(this, "Line 51");
                logger.logInfo(this, "Port accepted.");
                Util.showMessage(context.getMessage("PortValid"));
            }
        }
        else if (context.isConsole() || context.isUnattended() || !isPortValid) {
            if (context.isUnattended() && !isPortValid) {
                logger.logInfo(this, "Line 64");
                if (!InstallerUtils.isPortInRange(databasePortStr)) {
                    logger.logInfo(this, "Line 67");
                    // Each message is both shown and logged as an error, with " exiting..."
                    // appended, before the finish call below.
                    Util.showMessage(context.getMessage("PortInvalidNotInRange") + " exiting...");
                    logger.logError(this, context.getMessage("PortInvalidNotInRange") + " exiting...");
                } else if (!InstallerUtils.isPortAvailable(context, databasePortStr)) {
                    logger.logInfo(this, "Line 73");
                    Util.showMessage(context.getMessage("PortInUse", new Object[]{databasePortStr}) + " exiting...");
                    logger.logError(this, context.getMessage("PortInUse", new Object[]{databasePortStr}) + " exiting...");
                }
                // Runs for any invalid port in unattended mode and uses the same failure status as
                // the console Quit path.
                context.finish(InstallerStatusEnum.INSTALLER_FAILED.getStatusValue());
            }
        } else {
            logger.logInfo(this, "Line 58");
            // The pane is found by its form component ID and cast to JTextPane, so a component
            // with that ID must exist on this screen.
            final JTextPane textPane = (JTextPane) formEnvironment.getFormComponentById("InScreenPortFeebackBox").getConfigurationObject();
            textPane.setText(context.getMessage("PortHTMLValid"));
        }
        // doPackageChecks runs on every path that reaches here, even for an invalid port, and both
        // results must be true to proceed.
        return packageChecks.doPackageChecks() && isPortValid;
    }
    protected Object evaluate(Object[] args) throws Exception { return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2] )); }
}
