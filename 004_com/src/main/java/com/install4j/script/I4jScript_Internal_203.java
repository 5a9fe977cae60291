/*
 * Asks a yes/no question from the SkipScanEnginePairing message in console mode. On a no answer it
 * prints engine instructions when the engine component is selected, then a closing note, and
 * finishes the installer with status 0. The pairing text depends on EngineToConsolePairingSuccess,
 * and the folder and start command depend on whether the system is Windows. A yes answer prints
 * nothing, and the method returns true either way.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

 public class I4jScript_Internal_203 extends Script {
	 private boolean eval(InstallerContext context, FormComponent component, FormEnvironment formEnv, Console console) throws Exception  {
	 	// A component with id engine must exist when the answer is no, because isSelected is
	 	// called on the lookup result.
	 	InstallationComponentSetup engineComponent = context.getInstallationComponentById("engine");
 if (!console.askYesNo(context.getMessage("SkipScanEnginePairing"))) {
 console.println();
 				if (engineComponent.isSelected()) { 

					if(context.getBooleanVariable("EngineToConsolePairingSuccess")){
					// The console address fills the first placeholder of this instruction message.
					console.println(context.getMessage("EnginePostInstallEngineToConsoleInstruction1", new Object[] {context.getVariable("consoleAddress")}));
					console.println();
					console.println(context.getMessage("EnginePostInstallEngineToConsoleInstruction2"));
					console.println();
					}else if(!context.getBooleanVariable("EngineToConsolePairingSuccess")){
					console.println(context.getMessage("EnginePostInstallEngineToConsoleSkipPairingConsoleMode"));
					console.println();
					console.println(context.getMessage("EnginePostInstallEngineToConsoleInstruction2"));
					console.println();
					}

if (Util.isWindows()) {
					// The Windows path is joined with a backslash, so C:\App becomes C:\App\nse
					// with nse.bat as the launcher; other systems get /nse and ./nse.sh.
					console.println(context.getMessage("EnginePostInstallInstruction1Win", new Object[] {"Scan Engine", "Scan Engine", context.getVariable("sys.installationDir")+"\\nse", "nse.bat"}));
					console.println();
					} else if (!Util.isWindows()) {
					console.println(context.getMessage("EnginePostInstallInstruction1Linux", new Object[] {"Scan Engine", "Scan Engine", context.getVariable("sys.installationDir")+"/nse", "./nse.sh"}));
					console.println();
					}
					}

console.println(context.getMessage("TypicalPostInstallNote1", new Object[] {"Scan Engine"}));
console.println();
	// Status 0 is passed to finish only after all notes are printed.
	context.finish(0);
 }
	 	return true;
	 }

 private static final long serialVersionUID = 1L;

 protected Object evaluate(Object[] args) throws Exception {
 return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (FormComponent)args[1], (FormEnvironment)args[2], (Console)args[3]));
 }

}
