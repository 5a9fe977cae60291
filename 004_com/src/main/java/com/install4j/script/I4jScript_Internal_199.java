/*
 * Validates the console port, address and shared secret entered on a form, tests the connection,
 * and writes the engine's pairing file under the nse folder of the installation directory.
 * Console, GUI and unattended runs each take their own path. Results pass through installer
 * variables: installerTestStatus holds the latest connection test and
 * EngineToConsolePairingSuccess the pairing write. An invalid field clears that field and resets
 * the form in console mode, or finishes the installer as failed on quit or in unattended runs. The
 * method returns true only when pairing succeeded and installerTestStatus is true.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.EngineToConsolePairUtil;
import com.belbeno.nexpose.install4j.InstallerLogger;
import com.belbeno.nexpose.install4j.InstallerStatusEnum;
import com.belbeno.nexpose.install4j.InstallerUtils;

import java.io.File;

import javax.swing.JTextPane;

 public class I4jScript_Internal_199 extends Script {
	 private boolean eval(InstallerContext context, InstallerScreen screen, FormEnvironment formEnv) throws Exception  {
 	InstallerLogger logger = (InstallerLogger) context.getVariable("logger");
	 	// i holds the index of the option chosen in the latest dialog; 0 is the first button (Fix
	 	// or Test) and 1 the second.
	 	int i = 0;
	 	
	 	String port = (String)context.getVariable("consoleDetailPort");
	 	String engineToConsoleIP = (String)context.getVariable("consoleAddress");
	 	String engineToConsoleSecret = (String)context.getVariable("sharedSecret");
	 	String strMessage = "Please test";
	 	boolean isPortInRange = false;
	 	boolean isHostnameValid = false;
	 	boolean isSharedSecretValid = false;
	 	boolean palReturn = false;
	 	boolean palInnerReturn = false;
	 	int testStatus = 0;
	 	
	 	/*
	 	* testStatus:
	 	* 0 - initial state
	 	* 1 - test failed
	 	* 2 - test success
	 	*/
	 
	 	if (InstallerUtils.isPortInRange(port) && InstallerUtils.isInstallerInputNotEmpty(engineToConsoleIP) && InstallerUtils.isInstallerInputNotEmpty(engineToConsoleSecret)) {
	 		// The three flags are only ever set together, so a later test of any one flag is in
	 		// effect a test of all three inputs.
	 		isPortInRange = true;
	 		isHostnameValid = true;
	 		isSharedSecretValid = true;
	 	}

	 	// Mode decides the branch: console uses dialogs, GUI uses a feedback pane, and unattended
	 	// uses messages only. A GUI run with invalid input matches none of the branches and goes
	 	// straight to the final checks with palReturn false.
	 	if (context.isConsole())
	 	{
	 		if (!isPortInRange || !isHostnameValid || !isSharedSecretValid)
	 		{
	 			// Only the first failing field is reported, in the order port, address, secret;
	 			// for example, a bad port together with an empty address shows only the port
	 			// dialog.
	 			if (!InstallerUtils.isPortInRange(port))
	 				{
	 				String[] option = {
	 				context.getMessage("ButtonFix"), 
	 				context.getMessage("ButtonQuit") };
	 				i = Util.showOptionDialog(context.getMessage("PortInvalidNotInRange"), option, 2);
	 				// Any index other than 0 ends the installer with the failed status; choosing
	 				// Fix clears the stored value instead.
	 				if (i != 0) {
	 					logger.logError(this, "Console listening port not accepted, exiting");
	 					context.finish(InstallerStatusEnum.INSTALLER_FAILED.getStatusValue());
	 				} else {
	 					// The cleared variable is what the form shows again after
	 					// resetFormComponents below.
	 					context.setVariable("consoleDetailPort", null);
	 				}
	 			}
	 			else if (!InstallerUtils.isInstallerInputNotEmpty(engineToConsoleIP))
	 			{
	 				String[] option = {
	 				context.getMessage("ButtonFix"), 
	 				context.getMessage("ButtonQuit") };
	 				i = Util.showOptionDialog(context.getMessage("ConsoleAddressEmpty"), option, 2);
	 				if (i != 0) {
	 					logger.logError(this, "Console address empty, exiting");
	 					context.finish(InstallerStatusEnum.INSTALLER_FAILED.getStatusValue());
	 				} else {
	 					context.setVariable("consoleAddress", null);
	 				}
	 			}
				else if (!InstallerUtils.isInstallerInputNotEmpty(engineToConsoleSecret))
				{
				String[] option = {
				context.getMessage("ButtonFix"), 
				context.getMessage("ButtonQuit") };
				i = Util.showOptionDialog(context.getMessage("ConsoleSharedSecretEmpty"), option, 2);
				if (i != 0) {
				logger.logError(this, "Console Shared secret empty, exiting");
				context.finish(InstallerStatusEnum.INSTALLER_FAILED.getStatusValue());
				} else {
				context.setVariable("sharedSecret", null);
				}
				}
	 			// The reset runs after whichever field was handled, including after a quit choice
	 			// has called finish.
	 			formEnv.resetFormComponents();
	 		} 
	 		else {
	 			// Three confirmation messages, one per field, are shown before the test loop
	 			// starts.
	 			logger.logInfo(this, "Console address, port and shared secret accepted.");
	 			Util.showMessage(context.getMessage("PortValid"));
	 			Util.showMessage(context.getMessage("ConsoleAddressValid"));
				Util.showMessage(context.getMessage("ConsoleSharedSecretValid"));
	 			String[] option2 = { 
	 			context.getMessage("ButtonTest"), 
	 			context.getMessage("ButtonContinue") };

				strMessage = context.getMessage("ConsoleTest");
	 			// The loop repeats while the user picks Test (index 0), and the prompt reflects
	 			// the last result. For example, after a failed test testStatus is 1, so the
	 			// failure message is shown again with the same two buttons.
	 			do
	 			{
	 				//dynamically set the message based on what the testStatus is
	 				if (testStatus == 0)
	 				{
		 				strMessage = context.getMessage("ConsoleTest");
	 				}
	 				else if (testStatus == 1)
	 				{
		 				strMessage = context.getMessage("ConsoleInstallModeCommunicationTestFail");
	 				}
	 				else if (testStatus == 2)
	 				{
		 				strMessage = context.getMessage("PairContinueOption");
	 				}
	 				i = Util.showOptionDialog(strMessage, option2, 2);
	 				if (i == 0)
	 				{
	 					logger.logInfo(this, "Running test");
	 					System.out.println("running test...");
	 					try
	 					{
							// installerTestStatus records the result of the latest test.
							palInnerReturn = EngineToConsolePairUtil.testConnection(engineToConsoleIP, port);
							context.setVariable("installerTestStatus", palInnerReturn);
							
	 					}catch(Throwable e)
						{
							// Any thrown error counts as a failed test and is recorded like a
							// false result, so installerTestStatus is written after every test
							// run.
							palInnerReturn = false;
							context.setVariable("installerTestStatus", palInnerReturn);
							logger.logInfo(this, context.getMessage("EngineConsoleTestUnsuccessful"));
						}
					// testStatus only changes here and follows the latest test, so a later failure
					// replaces an earlier success.
					if (palInnerReturn)
					{
						Util.showMessage(context.getMessage("EngineConsoleTestSuccessful"));
						testStatus = 2;
					}
					else if (!palInnerReturn)
					{
						testStatus =1;
					}
	 					} else if (i == 1)
	 					{
	 						// Continue ends the loop without a new test; installerTestStatus keeps
	 						// whatever the last test wrote, or its earlier value if no test ran.
	 						logger.logInfo(this, "Continue without testing");
	 					}
	 				}
	 				while (i == 0);
	 				try
	 				{
						// Pairing runs whether or not any test passed; its boolean result becomes
						// both palReturn and EngineToConsolePairingSuccess.
						palReturn = EngineToConsolePairUtil.createConsolesXMLForEngine(new File(context.getInstallationDirectory(), "nse"), engineToConsoleIP, port,engineToConsoleSecret, 120000L);
					context.setVariable("EngineToConsolePairingSuccess", palReturn);
					}catch(Throwable e)
					{
						// Any throwable counts as a failed write: the error is logged in full and
						// the success flag is stored as false.
						palReturn = false;
						logger.log(e);
						logger.logInfo(this, context.getMessage("EnginePairingUnsuccessful"));
						context.setVariable("EngineToConsolePairingSuccess", palReturn);
					}
	 			}
	 	} //if console
	 	else if (!context.isConsole() && !context.isUnattended() && isPortInRange && isHostnameValid && isSharedSecretValid)
	 	{
	 		String port2 = "InScreenConsoleDetailsPortFeedbackBox";
	 		// The component's configuration object is cast to JTextPane, so the component with
	 		// this id must be backed by a text pane.
	 		JTextPane portFeedbackTextPane = (JTextPane)formEnv.getFormComponentById(port2).getConfigurationObject();
	 		portFeedbackTextPane.setText(context.getMessage("PortHTMLValid"));
	 		try
	 		{
				palReturn = EngineToConsolePairUtil.createConsolesXMLForEngine(new File(context.getInstallationDirectory(), "nse"), engineToConsoleIP, port,engineToConsoleSecret, 120000L);
	 			context.setVariable("EngineToConsolePairingSuccess", palReturn);
	 		}catch(Throwable e)
	 		{
	 			palReturn = false;
	 			logger.log(e);
	 			logger.logInfo(this, context.getMessage("EnginePairingUnsuccessful"));
	 			context.setVariable("EngineToConsolePairingSuccess", palReturn);
	 		}
	 	} //close gui
	 	else if (context.isUnattended() && (!isPortInRange || !isHostnameValid || !isSharedSecretValid))
	 	{
	 		if (!InstallerUtils.isPortInRange(port))
	 		{
	 			Util.showMessage(context.getMessage("PortInvalidNotInRange") + " exiting...");
	 			logger.logError(this, context.getMessage("PortInvalidNotInRange") + " exiting...");
	 		}
	 		else if (!InstallerUtils.isInstallerInputNotEmpty(engineToConsoleIP))
	 			{
	 			Util.showMessage(context.getMessage("ConsoleAddressEmpty") + " exiting...");
	 			logger.logError(this, context.getMessage("ConsoleAddressEmpty") + " exiting...");
	 		}
			else if (!InstallerUtils.isInstallerInputNotEmpty(engineToConsoleSecret))
				{
				Util.showMessage(context.getMessage("ConsoleSharedSecretEmpty") + " exiting...");
				logger.logError(this, context.getMessage("ConsoleSharedSecretEmpty") + " exiting...");
				}
	 		context.finish(InstallerStatusEnum.INSTALLER_FAILED.getStatusValue());
	 	} 
	 	else if (context.isUnattended() && isPortInRange && isHostnameValid && isSharedSecretValid)
	 	{
	 		// Unattended runs with valid input perform a single test and then always attempt
	 		// pairing, whatever the test result.
	 		logger.logInfo(this, "Running test");
	 		try
	 		{
				palReturn = EngineToConsolePairUtil.testConnection(engineToConsoleIP, port);
				context.setVariable("installerTestStatus", palReturn);
	 		}catch(Throwable e)
				{
					// A thrown error counts as a failed test and is only logged here.
					palReturn = false;
					logger.logInfo(this, context.getMessage("EngineConsoleTestUnsuccessful"));
				}
			if (palReturn)
			{
				palReturn=true;
				logger.logInfo(this, context.getMessage("EngineConsoleTestSuccessful"));
			}
			else if (!palReturn)
			{
				palReturn=false;
				logger.logInfo(this, context.getMessage("EngineConsoleTestUnsuccessful"));
			}
				try
	 		{
						// palReturn is overwritten by the pairing result, so the test outcome
						// reaches the return value only through installerTestStatus.
						palReturn = EngineToConsolePairUtil.createConsolesXMLForEngine(new File(context.getInstallationDirectory(), "nse"), engineToConsoleIP, port,engineToConsoleSecret, 120000L);
	 			context.setVariable("EngineToConsolePairingSuccess", palReturn);
	 		}catch(Throwable e)
	 		{
	 			palReturn = false;
	 			logger.log(e);
	 			logger.logInfo(this, context.getMessage("EnginePairingUnsuccessful"));
	 			context.setVariable("EngineToConsolePairingSuccess", palReturn);
	 		}
	 	}

		// The message appears on any path that leaves palReturn false, including the invalid-input
		// paths where no pairing was attempted.
		if(!palReturn){
			Util.showErrorMessage("Failure writing consoles.xml");
		}

			// Both conditions are needed; for example, a pairing write that succeeds after a
			// failed test still returns false because installerTestStatus is false.
			if (palReturn && context.getBooleanVariable("installerTestStatus"))
		{
	 		return true;
	 	}
	 	else
	 	{
	 		return false;
	 	}
	 }
	  
	 private static final long serialVersionUID = 1L;
	  
	 protected Object evaluate(Object[] args) throws Exception {
	 // args must hold the context, screen and form environment in that order.
	 return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallerScreen)args[1], (FormEnvironment)args[2]));
	 }
 
  }
