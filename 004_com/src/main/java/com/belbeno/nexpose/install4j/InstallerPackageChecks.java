/*
 * On Linux hosts identified as RHEL, SLES, Ubuntu or Kali, looks up two packages through the
 * helper returned by InstallerUtils.getDistroUtils and reports any that are absent. A missing
 * screen package only warns and lets the user choose Next or Exit, while a missing libstdc package
 * shows an exit-only dialog and finishes the installer with code 1. The constructor takes the
 * shared logger and system-info objects from the install4j context variables "logger" and
 * "sysinfo", so earlier steps must have stored them. Non-Linux and other Linux hosts skip the
 * checks and count as completed.
 */
package com.belbeno.nexpose.install4j;

import com.install4j.api.Util;
import com.install4j.api.context.Context;
import com.install4j.api.context.UserCanceledException;
import com.belbeno.os.OSException;

import java.io.IOException;

/**
 * Responsible for checking if all the package requirements
 * are installed
 *
 */
public class InstallerPackageChecks {
    /**
     * Read from the context variable "sysinfo"; decides whether the distribution checks run at all
     * and which helper answers them.
     */
    private SigarSysInfoUtils m_sysInfo;
    private Context m_context;
    private InstallerLogger m_logger;

    public InstallerPackageChecks(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }

        m_context = context;
        // Both lookups rely on earlier installer steps having stored these objects under "logger"
        // and "sysinfo".
        m_logger = (InstallerLogger) m_context.getVariable("logger");
        m_sysInfo = (SigarSysInfoUtils) m_context.getVariable("sysinfo");
    }
    /**
     * Checks for missing required and non-required packages on supported Linux distributions
     * @return true if the checks were completed, false if the distribution could not be determined
     */
    public boolean doPackageChecks() {
        // Stays false only when one of the catch blocks below runs; every other path sets it to
        // true.
        boolean checksWereCompleted = false;

        if (m_sysInfo.isLinux()) {
            if (m_sysInfo.isRHEL() || m_sysInfo.isSLES() || m_sysInfo.isUbuntu() || m_sysInfo.isKali()) {
                try {
                    // Each missing package name is appended with a trailing newline, so a
                    // non-empty builder means at least one package is missing and its text can be
                    // joined directly to the dialog message.
                    StringBuilder requiredMissingPkgs = new StringBuilder();
                    StringBuilder nonRequiredMissingPkgs = new StringBuilder();

                    // getDistroUtils is called again for each query; an UnknownDistroException
                    // from it skips to the first catch and leaves the result false.
                    if(!InstallerUtils.getDistroUtils(m_sysInfo).isLibstdcPkgInstalled()) {
                        requiredMissingPkgs.append(InstallerUtils.getDistroUtils(m_sysInfo).getLibstdcPkgName());
                        requiredMissingPkgs.append("\n");
                    }

                    if(!InstallerUtils.getDistroUtils(m_sysInfo).isScreenInstalled()) {
                        nonRequiredMissingPkgs.append(InstallerUtils.getDistroUtils(m_sysInfo).getScreenPkgName());
                        nonRequiredMissingPkgs.append("\n");
                    }

                    if (nonRequiredMissingPkgs.length() > 0)
                    {
                        m_logger.logInfo(InstallerPackageChecks.class, "There are warnings for packages that are not installed but "
                                + "should be. Installation will continue even though packages: " + nonRequiredMissingPkgs.toString() + " are not installed.");
                        String cancel = m_context.getMessage("MissingNonRequiredPackages") + nonRequiredMissingPkgs.toString();

                        // Buttons are indexed in array order, so 0 is Next and 1 is Exit.
                        int option = Util.showOptionDialog(cancel, new String[]{m_context.getMessage("ButtonNext"), m_context.getMessage("ButtonExit")}, 2);

                        //button was clicked to cancel out of install
                        if(option == 1) {
                            m_context.finish(1);
                        }
                    }

                    // Tested after the optional-package warning, so the user sees that warning
                    // first.
                    if (requiredMissingPkgs.length() > 0)
                    {
                        m_logger.logInfo(InstallerPackageChecks.class, "Installation cannot continue because the following packages are not installed: "
                                + requiredMissingPkgs.toString());

                        String cancel = m_context.getMessage("MissingRequiredPackages") + requiredMissingPkgs.toString();

                        // The dialog offers only Exit, so its return value is ignored and the
                        // installer is finished with code 1 regardless.
                        Util.showOptionDialog(cancel, new String[]{m_context.getMessage("ButtonExit")}, 0);

                        m_context.finish(1);
                    }
                    m_logger.logInfo(InstallerPackageChecks.class, "Finished Installation Checks.");
                    checksWereCompleted = true;
                }
                catch(UnknownDistroException udex) {
                    // An unrecognised distribution is only logged: no dialog is shown and the
                    // method returns false.
                    m_logger.log(udex);
                }
                catch (UserCanceledException ucex) {
                    m_logger.logInfo(this, "User has cancelled the Operation");
                    m_logger.log(ucex);
                    m_context.finish(1);
                } catch (IOException ioex) {
                    m_logger.log(ioex);
                    Util.showErrorMessage(m_context.getMessage("FailedToGetPackageChecks"));
                    m_context.finish(1);
                }
                catch (OSException osex) {
                    m_logger.log(osex);
                    Util.showErrorMessage(m_context.getMessage("FailedToGetPackageChecks"));
                    m_context.finish(1);
                }
            } else {
                // Linux distributions other than the four listed are not checked.
                checksWereCompleted = true;
            }
        } else {
            checksWereCompleted = true;
        }

        return checksWereCompleted;
    }
}
