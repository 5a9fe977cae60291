/*
 * Checks the recorded install stage before installing and either stops the installer or prepares a
 * repair run. handleInstallStage parses installStage as an integer, looks up any application
 * registered in the installation directory, and compares its version with sys.version. Stages 1
 * and 2 share one error message and stage 3 has another; both end the installer with the failed
 * status. At stage 4 with an equal installed version, the user picks continue or exit, and
 * continuing sets the Repair flag and the component selection.
 */
package com.install4j.script;

import com.install4j.api.ApplicationRegistry;
import com.install4j.api.ApplicationRegistry.ApplicationInfo;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerStatusEnum;

import java.io.File;

public class I4jScript_Internal_11 extends Script {
   private static final long serialVersionUID = 1L;

   /**
    * Handles the installation stage:
    * 1 or 2 - shows InstallError1 and fails the install
    * 3 - shows InstallError2 and fails the install
    * 4 - if the same version is installed, asks whether to continue (repair) or exit
    * @param context
    * @param action
    * @return boolean
    * @throws Exception
    */
   private boolean handleInstallStage(final InstallerContext context, final InstallAction action)
         throws Exception {
      // A null or non-numeric installStage makes parseInt throw a NumberFormatException, which
      // propagates out of evaluate.
      final int stage = Integer.parseInt((String) context.getVariable("installStage"));
      // Null when no application is registered for the directory; the version branch checks for
      // this before comparing.
      final ApplicationInfo applicationInfo = ApplicationRegistry
            .getApplicationInfoByDir(context.getInstallationDirectory());
      final String newVersion = (String) context.getVariable("sys.version");
      
      String message = "";
      // The stage checks run before the version check, so stages 1 to 3 fail whatever version is
      // installed.
      if (stage == 1 || stage == 2) {
         message = context.getMessage("InstallError1",
               new Object[] { context.getCompilerVariable("PRODUCT_ACRONYM"),
                     context.getInstallationDirectory().toString() });

         // The error dialog is shown before finish is called, so the user sees the message before
         // the installer ends.
         Util.showErrorMessage(message);
         context.finish(InstallerStatusEnum.INSTALLER_FAILED.getStatusValue());
      } else if (stage == 3) {
         // Uses the same message arguments as stages 1 and 2, product acronym then installation
         // directory, but with the InstallError2 key.
         message = context.getMessage("InstallError2",
               new Object[] { context.getCompilerVariable("PRODUCT_ACRONYM"),
                     context.getInstallationDirectory().toString() });

         Util.showErrorMessage(message);
         context.finish(InstallerStatusEnum.INSTALLER_FAILED.getStatusValue());
      } else if (applicationInfo != null && applicationInfo.getVersion().equals(newVersion)) {
         // New version matches installed version
         if (stage == 4) {
            message = context.getMessage("IsAlreadyInstalled",
                  new Object[] { context.getCompilerVariable("PRODUCT_ACRONYM"),
                        context.getCompilerVariable("VENDOR_SHORT_NAME") });
            // Option 0 is Continue and option 1 is Exit, following the order of the button array.
            final int chosenOption = Util.showOptionDialog(message,
                  new String[] {context.getMessage("ButtonContinue"), context.getMessage("ButtonExit")}, 2);

            // Any result other than 0 ends the installer with the failed status.
            if (chosenOption != 0) {
               context.finish(InstallerStatusEnum.INSTALLER_FAILED.getStatusValue());
            }

            // On Continue, the Repair variable is set to Boolean.TRUE.
            context.setVariable("Repair", Boolean.TRUE);

            final File installDirectory = context.getInstallationDirectory();
            final File nscDirectory = new File(installDirectory, "nsc");

            // An nsc directory selects the typical component, otherwise the engine
            final InstallationComponentSetup typical = context.getInstallationComponentById("typical");
            final InstallationComponentSetup engine = context.getInstallationComponentById("engine");
            // For example, if the install directory contains nsc, typical is selected and engine
            // is deselected; otherwise it is the reverse. Either way, exactly one of the two ends
            // up selected.
            if (nscDirectory.exists()) {
               typical.setSelected(true);
               engine.setSelected(false);
            } else {
               typical.setSelected(false);
               engine.setSelected(true);
            }
         }
      }

      // Always returns true; failure is signalled through context.finish, not through the return
      // value.
      return true;
   }

   /**
    * Script evaluation method.
    * @param args
    * @return Object
    * @throws Exception
    */
   @Override
   protected Object evaluate(final Object[] args) throws Exception {
      // Arguments arrive as context then action.
      return PrimitiveWrapper
            .wrap(this.handleInstallStage((InstallerContext) args[0], (InstallAction) args[1]));
   }
}
