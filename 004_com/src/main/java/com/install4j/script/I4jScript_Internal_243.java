/*
 * Writes post-install instructions to the installer console, choosing a branch by the selected
 * component. The typical branch prints a service note on non-Windows systems and then an access
 * message built with a fixed local URL. Otherwise, when engine is selected, it prints text that
 * depends on pairing when communicationDirectionChoice is 0, plus a start-service message on
 * Windows. Separately from either branch, non-Windows systems get a start command for systemd or
 * init-style service management, chosen by whether the systemctl path exists.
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

import java.io.File;

/**
 * Prints the post-install instructions in console mode.
 * Different instructions are shown depending on whether:
 * - the "typical" component was selected, OR
 * - the "engine" component was selected, and whether engine-to-console pairing succeeded.
 */
public class I4jScript_Internal_243 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, FormComponent installerConfiguration, FormEnvironment formEnvironment, Console console) throws Exception {

        InstallationComponentSetup engineComponent = context.getInstallationComponentById("engine");
        InstallationComponentSetup typicalComponent = context.getInstallationComponentById("typical");

        // The leading blank line separates these instructions from earlier console output.
        console.println();

        // typical takes precedence: when it is selected, the engine branch is skipped even if
        // engine is also selected.
        if (typicalComponent != null && typicalComponent.isSelected()) {

            if (!Util.isWindows()) {
                // The single argument fills the first placeholder of the
                // TypicalPostInstallInstruction1 text.
                String serviceInstruction = context.getMessage("TypicalPostInstallInstruction1", new Object[]{"Security Console"});
                console.println(serviceInstruction);
                console.println();
            }

            String consoleUrl = "https://localhost:3780";
            // Two arguments fill the message placeholders in order: a fixed name and the console
            // URL above.
            String accessMessage = context.getMessage("TypicalPostInstallInstruction2Console", new Object[]{"Nexpose", consoleUrl});

            console.println(accessMessage);
            console.println();
            console.println();
        } else if (engineComponent.isSelected()) {

            //If it's Engine-to-console and the pairing succeeded then:
            if (((Integer) context.getVariable("communicationDirectionChoice")).equals(0) && context.getBooleanVariable("EngineToConsolePairingSuccess")) {
                // The consoleAddress variable is substituted into the message; this text is chosen
                // only for choice 0 with successful pairing.
                console.println(context.getMessage("EnginePostInstallEngineToConsoleInstruction1", new Object[]{context.getVariable("consoleAddress")}));
                console.println();
                console.println(context.getMessage("EnginePostInstallEngineToConsoleInstruction2"));
                console.println();
            }

            //If it's Engine-to-console and the pairing failed then:
            else if (((Integer) context.getVariable("communicationDirectionChoice")).equals(0) && !context.getBooleanVariable("EngineToConsolePairingSuccess")) {
                // Choice 0 with failed pairing prints the skip-pairing text instead. Any other
                // choice prints neither block and leaves only the Windows note.
                console.println(context.getMessage("EnginePostInstallEngineToConsoleSkipPairing", new Object[]{context.getVariable("consoleAddress")}));
                console.println();
                console.println(context.getMessage("EnginePostInstallEngineToConsoleInstruction2"));
                console.println();
            }

            // On Windows the start-service note follows the pairing text inside the engine branch;
            // non-Windows start commands are printed below for every branch.
            if (Util.isWindows()) {
                String startServiceMessage = context.getMessage("EnginePostInstallInstruction1Win");
                console.println(startServiceMessage);
                console.println();
            }
        }


        //On non-Windows systems, show how to start the service
        if (!Util.isWindows()) {
            // If the systemctl path exists, the line reads sudo systemctl start followed by
            // systemdServiceName. Otherwise it uses the init-style form with serviceExe, so the
            // matching variable must be set beforehand.
            if (new File("/bin/systemctl/").exists()) {
                //Systemd
                console.println("To start the service run: sudo systemctl start " + context.getVariable("systemdServiceName"));
            } else {
                //init.d
                console.println("To start the service run: sudo service " + context.getVariable("serviceExe") + " start");

            }
            console.println();
        }

        console.println();
        // The result is always true once printing finishes.
        return true;
    }

    protected Object evaluate(Object[] params) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) params[0], (FormComponent) params[1], (FormEnvironment) params[2], (Console) params[3]));
    }
}
