/*
 * Console-mode counterpart of the component choice. It prints both component titles and
 * descriptions, asks the user to pick one, and selects the chosen component while deselecting the
 * other. When the scan engine is picked it asks a second question about communication direction
 * and stores both the answer index and the matching pairEngine flag. It always returns true,
 * leaving the size and path checks to the validation script, which reads these selections.
 */
package com.install4j.script;

import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_31 extends Script {

  private static final long serialVersionUID = 1L;

  
{
}

  
  private boolean eval(InstallerContext context, FormComponent component, FormEnvironment environment, Console console) throws Exception {
	  InstallationComponentSetup typical = (InstallationComponentSetup) context
		      .getInstallationComponentById("typical");
		  InstallationComponentSetup engine = (InstallationComponentSetup) context
		      .getInstallationComponentById("engine");
		  
		  console.println();
		  console.println(context.getMessage("ComponentTypicalTitle", context.getCompilerVariable("NSC_FEATURE_NAME")));
		  console.println(context.getMessage("ComponentTypicalDescription"));
		  console.println();
		  console.println(context.getMessage("ComponentScanEngineTitle", context.getCompilerVariable("NSE_FEATURE_NAME")));
		  console.println(context.getMessage("ComponentScanEngineDescription", context.getCompilerVariable("NSC_FEATURE_NAME")));
		  console.println();
		  // The answer is compared with 0 and 1 below, one per option in the array, and any other
		  // value leaves both components' selection as it was.
		  int componentNumber = console.askOption(context
			      .getMessage("SelectComponentsConsoleLabel"), new String[] {
			      context.getMessage("ComponentTypicalTitle", context.getCompilerVariable("NSC_FEATURE_NAME")),
			      context.getMessage("ComponentScanEngineTitle", context.getCompilerVariable("NSE_FEATURE_NAME"))
			  }, new String[] { "1", "2" }, 0, false, true);
			  
		  // Choosing the typical component does not touch pairEngine or
		  // communicationDirectionChoice, so earlier values of those stay in place.
		  if (componentNumber == 0) {
			  typical.setSelected(true);
			  engine.setSelected(false);
		  } else if (componentNumber == 1) {
			  typical.setSelected(false);
			  engine.setSelected(true);  
			  
			  console.println();
			  int communicationDirectionChoice = console.askOption(context.getMessage("ConsoleDetailCommunicationDirectionLabel"),
					  new String[] {
                		  context.getMessage("ConsoleDetailCommunicationDirectionOptionOne"),
                		  context.getMessage("ConsoleDetailCommunicationDirectionOptionTwo")
			          }, new String[] { "1", "2" }, 0, false, true);
			  
			  // Index 0 stores pairEngine true and 1 stores false, and the index itself is saved
			  // too so that communicationDirectionChoice and pairEngine stay consistent.
			  if (communicationDirectionChoice == 0) {
				  context.setVariable("communicationDirectionChoice", 0);
				  context.setVariable("pairEngine", true);
			  } else if (communicationDirectionChoice == 1) {
				  context.setVariable("communicationDirectionChoice", 1);
				  context.setVariable("pairEngine", false);
			  }
		  }
		  
		  console.println();
		  return true;
  }


	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (Console) args[3]));
	}

  
}
