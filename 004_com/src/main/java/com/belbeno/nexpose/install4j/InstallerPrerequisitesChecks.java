package com.belbeno.nexpose.install4j;

import com.install4j.api.Util;
import com.install4j.api.context.Context;
import com.install4j.api.formcomponents.FormComponent;
import com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen;
import com.belbeno.os.OSException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.JLabel;
import javax.swing.JTextField;

import org.hyperic.sigar.SigarException;

/**
 * Responsible for checking all of the MINIMUM installation
 * requirements. The results are stored in the context.
 */
public class InstallerPrerequisitesChecks {
    private SigarSysInfoUtils m_sysInfo;
    private Context m_context;
    private InstallerLogger m_logger;

    /**
     * Same requirement as the other checkers: "logger" and "sysinfo" must already be context
     * variables of the expected types.
     */
    public InstallerPrerequisitesChecks(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }

        m_context = context;
        m_logger = (InstallerLogger) m_context.getVariable("logger");
        m_sysInfo = (SigarSysInfoUtils) m_context.getVariable("sysinfo");
    }

    /**
     * Does checks for the requirements: OS arch, RAM, Port, External connectivity,
     * service status and SELinux status.
     * This class will add the InstallerPrerequisiteCheckResult objects to the
     * context and will add anything else that actively affects state to the context as well
     */
    public void doChecks(ICustomInstallerScreen screen) throws SigarException {
        // The OS match and architecture checks run before anything else, and each closes the
        // splash window before finishing with code 1.
        if (!checkOSMatchesInstaller()) {
            InstallerUtils.disposeSplashWindow(m_context);
            m_context.finish(1);
        }

        // If handleCriticalException returns, values parsed before the failing variable are kept
        // and the rest stay 0.
        long minimumRAM = 0;
        long recommendedRAM = 0;
        int consolePort = 0;

        if (getOSArch() == -1) {
            InstallerUtils.disposeSplashWindow(m_context);
            m_context.finish(1);
        }

        try {
            // Each compiler variable must be a plain decimal integer. A missing variable also ends
            // up in the NumberFormatException handler.
            minimumRAM = Long.parseLong(m_context.getCompilerVariable("MINIMUM_RAM64"));
            recommendedRAM = Long.parseLong(m_context.getCompilerVariable("RECOMMENDED_RAM64"));
            consolePort = Integer.parseInt(m_context.getCompilerVariable("CONSOLE_PORT"));
        } catch (NumberFormatException nfex) {
            m_context.handleCriticalException(nfex);
        }

        //Only run these checks if this is a Nexpose installer
        if (m_context.getCompilerVariable("PRODUCT_NAME").equalsIgnoreCase("Nexpose") ||
                m_context.getCompilerVariable("PRODUCT_NAME").equalsIgnoreCase("CCS Vulnerability Manager")) {

            // Runs only for the two product names above, in any letter case. Each check stores its
            // result in a context variable, and any FAIL clears the shared minimum-check flag.
            SigarUtils sigarUtil = new SigarUtils(minimumRAM, m_logger);
            PortUtils portUtil = new PortUtils(m_logger);

            checkRAMRequirements(sigarUtil, recommendedRAM, minimumRAM);
            checkConsolePortRequirements(portUtil, consolePort);
            checkExternalConnectivityRequirements(portUtil);
            checkServiceStatus();
        }

        //SELinux checks only apply to Linux installers
        if ((Util.isLinux()) && (Util.isUnixInstaller())) {
            // distroName is set before the SELinux check runs.
            m_context.setVariable("distroName", m_sysInfo.getVendor());
            checkSELinuxStatus();
        }

        //If the minimum requirements are not met then make this the final screen
        if (!InstallerPrerequisiteCheckResult.isMinimumChecksPassed()) {
            // The flag is static, so a FAIL from any result built earlier in this JVM also counts
            // here. minimumCheckPassed is only ever set to false here, never to true.
            screen.setFinalScreen(true);
            m_context.setVariable("minimumCheckPassed", false);
        }
    }

    /**
     * Requirement 5
     * Checks if on Linux and if SELinux is enabled
     */
    protected void checkSELinuxStatus() {
        // Stays null when system info exists but the OS is not Linux. The stored
        // "selinuxCheckResult" is then null.
        InstallerPrerequisiteCheckResult evalResult = null;

        if (m_sysInfo == null) {
            m_logger.logError("SELinuxScreen", "System Properties information was null. Could not gather OS Information and determine if "
                    + "disabling SELinux is required.");
            evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.WARN, m_context.getMessage("SElinuxCheckCouldNotDetermineStatus"));
            //in this scenario we MUST ask user to proceed with disabling SELinux because we don't know at this point
            //if its enabled  or not.
            m_context.setVariable("selinuxEnabled", true);
        } else {
            if (m_sysInfo.isLinux()) {
                try {
                    // Every outcome that cannot confirm SELinux is off gives a WARN and sets
                    // selinuxEnabled, just as an enabled SELinux does. SELinux never produces a
                    // FAIL, so it never blocks the install.
                    if (!InstallerUtils.getDistroUtils(m_sysInfo).isSELinuxEnabled()) {
                        m_logger.logInfo("SELinuxScreen", "SELinux is not enabled.");
                        evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.PASS, m_context.getMessage("SElinuxCheckPassed"));
                    } else {
                        m_logger.logInfo("SELinuxScreen", "SELinux is enabled.");
                        //show warn icon
                        evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.WARN, m_context.getMessage("SElinuxCheckFailed"));
                        m_context.setVariable("selinuxEnabled", true);
                    }
                } catch (UnknownDistroException udex) {
                    m_logger.logError("SELinuxScreen", "Cannot determine SELinux status because this is not a supported Linux "
                            + "distribution to install on.");
                    evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.WARN, m_context.getMessage("SElinuxCheckCouldNotDetermineStatus"));
                    m_context.setVariable("selinuxEnabled", true);
                } catch (SELinuxException sex) {
                    m_logger.logError("SELinuxScreen", "SELinux is installed, but it cannot be determined if it is enabled. A utility "
                            + "package needs to be installed.");
                    evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.WARN, m_context.getMessage("SElinuxCheckCouldNotDetermineStatus"));
                    m_context.setVariable("selinuxEnabled", true);
                }
                catch (IOException ioex) {
                    m_logger.log(ioex);
                    evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.WARN, m_context.getMessage("SElinuxCheckCouldNotDetermineStatus"));                   
                    m_context.setVariable("selinuxEnabled", true);
                }
                catch (OSException osex) {
                    m_logger.log(osex);
                    evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.WARN, m_context.getMessage("SElinuxCheckCouldNotDetermineStatus"));                   
                    m_context.setVariable("selinuxEnabled", true);
                }
            }

        }

        m_context.setVariable("selinuxCheckResult", evalResult);
    }

    /**
     * Requirement 4
     * Checks whether the port used by the console is
     * available at least on local host. Only checked if a Nexpose based installer
     * @param pu port utilities
     * @param pPort the console port
     */
    private void checkConsolePortRequirements(PortUtils pu, int pPort) {
        InstallerPrerequisiteCheckResult evalResult = null;

        //Nexpose Port Requirements
        if (pu.isLocalPortAvailable(pPort)) {
            // A busy console port is a FAIL and blocks the install. Both messages show the raw
            // CONSOLE_PORT compiler variable, not the parsed pPort.
            evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.PASS,
                    m_context.getMessage("PortFree", new Object[]{m_context.getCompilerVariable("CONSOLE_PORT")}));
        } else {
            evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.FAIL,
                    m_context.getMessage("PortInUse", new Object[]{m_context.getCompilerVariable("CONSOLE_PORT")}));
        }

        m_context.setVariable("consolePortCheckResult", evalResult);
    }

    /**
     * Requirement 3
     * Checks if can talk to Nexpose Update Servers. Only does this check
     * for Nexpose based installers.
     * @param pu port utilities
     */
    private void checkExternalConnectivityRequirements(PortUtils pu) {
        InstallerPrerequisiteCheckResult evalResult = null;

        // An unreachable update server is only a WARN. In that case the proxy host and port fields
        // become editable and the proxy option is shown; each UI object is skipped if its context
        // variable is unset.
        if (PortUtils.isUpdateServerReachable(m_context)) {
            evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.PASS,
                    m_context.getMessage("CanConnectToExternalSites"));
        } else {
            JTextField hosttext = (JTextField) m_context.getVariable("proxyHostJTextField");

            if (hosttext != null) {
                hosttext.setEditable(true);
            }

            JTextField porttext = (JTextField) m_context.getVariable("proxyPortJTextField");

            if (porttext != null) {
                porttext.setEditable(true);
            }

            FormComponent proxyCheck = (FormComponent) m_context.getVariable("ProxyCheckFormComponent");

            if (proxyCheck != null) {
                proxyCheck.setVisible(true);
            }

            evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.WARN,
                    m_context.getMessage("CannotConnectToExternalSites"));
        }

        m_context.setVariable("updateURLCheckResult", evalResult);

        //if not null then set the text and icon to the label
        JLabel updURL = (JLabel) m_context.getVariable("updateURLCheckResultJLabel");

        // evalResult is never null here because both branches assign it.
        if (updURL != null) {
            updURL.setText(evalResult.getMessage());
            updURL.setIcon(evalResult.getIcon());
        }
    }

    private boolean checkOSMatchesInstaller() {
        boolean matchSuccess = true;

        // A mismatch in either direction shows an error and returns false. Any non-Windows
        // installer run on any non-Windows OS passes.
        if ((!Util.isWindows()) && (Util.isWindowsInstaller())) {
            Util.showErrorMessage(m_context.getMessage("ErrorOSMustMatchInstaller", new Object[]{"Windows"}));
            matchSuccess = false;
        } else if ((Util.isWindows()) && (!Util.isWindowsInstaller())) {
            Util.showErrorMessage(m_context.getMessage("ErrorOSMustMatchInstaller", new Object[]{"Linux"}));
            matchSuccess = false;
        }

        return matchSuccess;
    }

    /**
     * Requirement 0
     * Finds out what architecture is running
     * @return 64 or 32, or -1 if the architecture could not be determined
     */
    private int getOSArch() {
        // Stays -1 only when the OS is neither Windows nor Linux. "osArch" is stored as the string
        // "64", "32" or "-1".
        int arch = -1;

        if (Util.isWindows()) {
            if (Util.is64BitWindows()) {
                arch = 64;
            } else {
                arch = 32;
            }
        } else if (Util.isLinux()) {
            if (m_sysInfo.is64BitArchitecture()) {
                arch = 64;
            } else {
                arch = 32;
            }
        } else {
            Util.showErrorMessage("Failed to get arch I18N NEEDED!!!!");
            m_context.finish(1);
        }

        m_context.setVariable("osArch", String.valueOf(arch));
        return arch;
    }

    /**
     * Requirement 1
     * Gets the RAM totals for the system
     */
    private void checkRAMRequirements(SigarUtils su, long pRecommendedRAM, long pMinimumRAM) {
        InstallerPrerequisiteCheckResult evalResult = null;

        // There are three tiers. At or above the recommended amount is PASS. Below it, WARN
        // applies if SigarUtils, which was built with minimumRAM, finds the minimum; otherwise the
        // result is FAIL. For example, with recommended 16, minimum 8 and total 12, the result is
        // WARN.
        if (su.getTotalRAM() >= pRecommendedRAM) {
            evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.PASS,
                    m_context.getMessage("RAMMessage", new Object[]{su.getTotalRAM()}));
        } else {
            if (su.isMinimumRAMFound()) {
                evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.WARN,
                        m_context.getMessage("RecommendedRAMNotFound", new Object[]{su.getTotalRAM(), pRecommendedRAM}));
            } else {
                evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.FAIL,
                        m_context.getMessage("RAMError", new Object[]{su.getTotalRAM(), pMinimumRAM, pRecommendedRAM}));
            }
        }

        m_context.setVariable("minimumRAMCheckResult", evalResult);
    }

    /**
     * Requirement 2
     * Verifies the engine and console services are not running
     */
    private void checkServiceStatus() {
        //true if neither the engine nor the console service is running
        boolean status = true;

        // status true means the check passes. The Unix and Windows branches each overwrite it, and
        // an exception leaves it true.
        try {
            if(Util.isUnixInstaller()) {
                status = (!serviceStatus("service nexposeengine.rc status", "is running") &&
                		  !serviceStatus("service nexposeconsole.rc status", "is running"));
            }

            if (Util.isWindowsInstaller()) {
                status = (!serviceStatus("sc query nexposeengine", "RUNNING") &&
                		  !serviceStatus("sc query nexposeconsole", "RUNNING"));
            }
        }
        catch(Exception ex) {
            //status could not be queried; treat the services as not running
        }
        
        InstallerPrerequisiteCheckResult evalResult = null;
        
        if (status) {
            evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.PASS,
                    m_context.getMessage("ServiceMessage", new Object[]{m_context.getCompilerVariable("PRODUCT_NAME")}));
        } else {
            evalResult = new InstallerPrerequisiteCheckResult(CheckResultsEnum.FAIL,
                    m_context.getMessage("ServiceError", new Object[]{m_context.getCompilerVariable("PRODUCT_NAME")}));
        }

        m_context.setVariable("serviceStatusCheckResult", evalResult);
    }

    /**
     * Queries the service status via sc query for windows OR service status for UNIX
     * @param command service command to execute
     * @param lookFor Text to look for in the return from executing command
     * @return true if lookFor was found false otherwise
     * @throws IOException
     */
    private boolean serviceStatus(String command, String lookFor) throws IOException {
        // Runtime.exec(String) splits the command on whitespace. Reading stops at the first line
        // that contains lookFor, matched case-sensitively. Empty output returns false, which
        // counts as not running.
        Process p = Runtime.getRuntime().exec(command);
        try(BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
        	String line = null;
        	while ((line = reader.readLine()) != null) {
        		if (line.contains(lookFor)) {
        			return true;
        		}
        	}
        } finally {
            p.destroy();
        }
        return false;
    }
}
