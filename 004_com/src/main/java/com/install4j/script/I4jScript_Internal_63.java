/*
 * Prints a text-mode summary of earlier prerequisite checks. Each check's result is read from an
 * installer variable, and the NotChecked message is printed when a variable is absent. The rows
 * are grouped under install requirements and under ports and connectivity. The SELinux row appears
 * only on Linux, and the console port row only when the engine component is not selected. When
 * minimumCheckPassed is false, the script prints a failure notice, waits for Enter and finishes
 * the installer with the failed status. The script's result is the yes/no answer, which defaults
 * to yes.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerPrerequisiteCheckResult;
import com.belbeno.nexpose.install4j.InstallerStatusEnum;

public class I4jScript_Internal_63 extends Script {
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 1L;

  private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment environment, Console console) throws Exception {
String defaultMessage = context.getMessage( "NotChecked" );
  // Read once at the start. It decides the failure branch at the end, independent of the rows
  // printed in between.
  boolean passedAllFullInstallMinChecks = context.getBooleanVariable( "minimumCheckPassed" );
  InstallerPrerequisiteCheckResult prereqObj = null;
  String output = null;

  //Header
  console.printHeader( context.getMessage( "RecommendedScreenTitle" ) );

  //Install Requirements
  console.println( context.getMessage( "InstallRequirementsHeader" ) );

  prereqObj = (InstallerPrerequisiteCheckResult)context.getVariable( "minimumRAMCheckResult" );
  // A missing result object means that check never stored a result, so the default message is
  // printed instead of throwing.
  output = (prereqObj == null) ? defaultMessage : prereqObj.getConsoleOutput();
  console.println( output );

  output = "\t" + context.getMessage( "OSMessageNewerThanRecommendedWarning" );
  console.println( output );

  // The compiler variable is printed as it stands, indented with a tab under the RAM row.
  output = "\t" + context.getCompilerVariable( "VENDOR_HARDWARE_REQUIREMENTS_WEB" );
  console.println( output );

  //Newline
  console.println();

  if( Util.isLinux() )
  {
    prereqObj = (InstallerPrerequisiteCheckResult)context.getVariable( "selinuxCheckResult" );
    output = (prereqObj == null) ? defaultMessage : prereqObj.getConsoleOutput();
    console.println( output );


    // The SELinux warning, framed by blank lines, is printed only when selinuxEnabled is true.
    // This happens in addition to the selinuxCheckResult row.
    boolean isSELinuxEnabled = context.getBooleanVariable( "selinuxEnabled" );

    //Newline
    if( isSELinuxEnabled )
    {
      console.println();
      console.println(context.getMessage( "SElinuxWarning" ) );
      console.println();
    }
  }

  prereqObj = (InstallerPrerequisiteCheckResult)context.getVariable( "serviceStatusCheckResult" );
  output = (prereqObj == null) ? defaultMessage : prereqObj.getConsoleOutput();
  console.println( output );

  //Ports and Connectivity
  console.println( context.getMessage( "PortsAndConnectivityHeader" ) );

  prereqObj = (InstallerPrerequisiteCheckResult)context.getVariable( "dbPortCheckResult" );
  output = (prereqObj == null) ? defaultMessage : prereqObj.getConsoleOutput();
  console.println( output );

  // The console port row is skipped whenever the engine component is selected.
  if( !context.getInstallationComponentById( "engine" ).isSelected() )
  {
    prereqObj = (InstallerPrerequisiteCheckResult)context.getVariable( "consolePortCheckResult" );
    output = (prereqObj == null) ? defaultMessage : prereqObj.getConsoleOutput();
    console.println( output );
  }
  prereqObj = (InstallerPrerequisiteCheckResult)context.getVariable( "updateURLCheckResult" );
  output = (prereqObj == null) ? defaultMessage : prereqObj.getConsoleOutput();
  console.println( output );

  //Newline
  console.println();

  //Test result
  if( !passedAllFullInstallMinChecks )
  {
    console.println( context.getMessage( "RequirementsFailedTitle" ) );
    console.println( context.getMessage( "RequirementsFailedSubtitle" ) );

    console.waitForEnter();
    // Ends the installer with the numeric status taken from INSTALLER_FAILED.
    context.finish( InstallerStatusEnum.INSTALLER_FAILED.getStatusValue() );
  }
  // Passing true makes yes the default answer, and the returned boolean becomes the script's
  // result.
  return console.askYesNo( context.getMessage( "RequirementsPassedConsoleMessage" ), true );
  }

  @Override
  protected Object evaluate(Object[] arguments) throws Exception {
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.formcomponents.FormComponent)arguments[1], (com.install4j.api.formcomponents.FormEnvironment)arguments[2], (Console)arguments[3]));
  }
}
