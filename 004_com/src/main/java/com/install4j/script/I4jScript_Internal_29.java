/*
 * Validates the component screen before the installer moves on. It reads which of the two
 * components is selected, records the choice in installComponent, and in GUI mode sets pairEngine
 * from communicationDirectionChoice for the engine. It then rejects installation paths over 100
 * characters, compares usable disk space in MB with the component's minimum and recommended sizes,
 * and checks that each existing ancestor directory can be listed. It passes only when exactly one
 * component was selected and no check failed.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.DiskSpaceUtils;
import com.belbeno.nexpose.install4j.InstallerLogger;
import com.belbeno.nexpose.install4j.InstallerUtils;

import java.io.File;
import java.io.FileNotFoundException;

public class I4jScript_Internal_29 extends Script {

  private static final long serialVersionUID = 1L;

  
{
}

  
  private boolean eval(InstallerContext context, InstallerScreen screen, FormEnvironment environment) throws Exception {
        // The logger comes from a context variable that must already have been stored; it serves
        // the catch block below and DiskSpaceUtils.
        InstallerLogger logger = (InstallerLogger) context.getVariable("logger");
        DiskSpaceUtils du;
        File installDir;
		boolean pass = true, componentSelected = false;
	    // Both sizes are in MB and stay 0 unless exactly one component is selected, which is the
	    // only case where the disk-space check runs.
	    long minimumSpace = 0, recommendSpace = 0;
	    try {
	      InstallationComponentSetup typical = context
	          .getInstallationComponentById("typical");
	      InstallationComponentSetup engine = context
	          .getInstallationComponentById("engine");
	      
	      // Neither component selected shows an error. Both selected falls through every branch,
	      // which leaves componentSelected false so the screen fails without a message.
	      if (!typical.isSelected() && !engine.isSelected()) {
	    	  Util.showErrorMessage(context.getMessage("NoInstallComponentSelected"));
	      }
	      	else if (typical.isSelected() && !engine.isSelected()) {
                   minimumSpace = Long.parseLong(context
                       .getCompilerVariable("TYPICAL_MINIMUM_DISK"));
                   recommendSpace = Long.parseLong(context
                       .getCompilerVariable("TYPICAL_RECOMMENDED_DISK"));
                   componentSelected = true;
                   // installComponent is 0 for typical and 1 for engine; the uninstaller's service
                   // setup reads the same variable to choose service names.
                   context.setVariable("installComponent", 0);
               } else if (!typical.isSelected() && engine.isSelected()) {
                   minimumSpace = Long.parseLong(context
                       .getCompilerVariable("ENGINE_MINIMUM_DISK"));
                   recommendSpace = Long.parseLong(context
                       .getCompilerVariable("ENGINE_RECOMMENDED_DISK"));
                   componentSelected = true;
                   context.setVariable("installComponent", 1);
               }
	    } catch (Exception e) {
	      logger.log(e);
	    }
	    
	    // Only GUI mode maps the stored direction choice, because the console selection script
	    // sets pairEngine itself. Choice 0 means pairing, 1 means no pairing, and any other value
	    // leaves pairEngine unchanged.
	    if (!context.isConsole() && (int)context.getVariable("installComponent") == 1 )
	    {
	    	if ((int)context.getVariable("communicationDirectionChoice") == 0) //true
	    		context.setVariable("pairEngine", true);
	    	else
	    	if ((int)context.getVariable("communicationDirectionChoice") == 1) //false
	    		context.setVariable("pairEngine", false);
	    }
                                                
        // Check for proper path length  
		if(context.getInstallationDirectory().toString().length() > 100) {
			// A path of 101 characters or more fails here and skips both the disk-space and the
			// read-permission checks.
			Util.showErrorMessage(context.getMessage("InvalidPathLength"));
			pass = false;
		}
		else {
			// check disk space
			if (componentSelected) {
				installDir = context.getInstallationDirectory();
				du = new DiskSpaceUtils(logger);
				final boolean sufficientSpace;
				try {
					// The recommended size is checked first. For example, with a minimum of 20000
					// and a recommended 40000, 30000 MB available asks the user, while 10000 MB
					// fails outright.
					final long availableMB = du.getTotalUsableSpaceMB(installDir);
	
					if (DiskSpaceUtils.isAvailableSpaceSufficient(recommendSpace, availableMB)) {
						sufficientSpace = true;
					} else {
	
						final String availableGB = InstallerUtils.longMBtoGBString(availableMB);
						final String minimumGB = InstallerUtils.longMBtoGBString(minimumSpace);
						final String recommendedGB = InstallerUtils.longMBtoGBString(recommendSpace);
						if (DiskSpaceUtils.isAvailableSpaceSufficient(minimumSpace, availableMB)) {
							// Between the minimum and the recommended size the user decides:
							// option 0 (Continue) or -1 accepts, and any other result, such as
							// Back, fails the screen.
							int option = com.install4j.api.Util.showOptionDialog(
									context.getMessage("NotEnoughRecommendedFreeSpace", installDir.toString(),
											availableGB, recommendedGB),
									new String[] { context.getMessage("ButtonContinue"),
											context.getMessage("ButtonBack") },
									2);
							if (option == -1 || option == 0) {
								sufficientSpace = true;
							} else {
								sufficientSpace = false;
							}
						} else {
							Util.showErrorMessage(context.getMessage("NotEnoughFreeSpace",
									installDir.toString(), context.getCompilerVariable("PRODUCT_NAME"),
									availableGB, minimumGB, recommendedGB));
							sufficientSpace = false;
							// insufficientSpace is set only on this hard failure, not when the
							// user turns back from the recommended-space dialog.
							context.setVariable("insufficientSpace", Boolean.TRUE);
						}
					}
	
					if (!sufficientSpace) {
						pass = false; // does not have enough space
					}
				} catch (SecurityException e) {
					Util.showErrorMessage(context.getMessage("NoWritePermissions3", installDir.toString()));
					pass = false; // cannot determine disk space
				} catch (FileNotFoundException e) {
					Util.showErrorMessage(context.getMessage("NotValidInstallLocation"));
					pass = false;
				}
			} 
			// check each element of path for read permissions
			File path = new File(context.getInstallationDirectory().toString());
			while(path != null) {
				if(path.exists()) {
					try {
						if(path.listFiles() == null) {
							throw new SecurityException();
						}
					}
					catch(SecurityException e) {
						Util.showErrorMessage(context.getMessage("NoReadPermissions", path.toString()));
						// Returning here bypasses the final combination, and the unreadable
						// directory reported is the one nearest the install directory.
						return false;
					}
				}
				
				path = path.getParentFile();
			}
			// The result needs both a selected component and no earlier failure from the space
			// checks.
			if (componentSelected && pass) {
				pass = true;
			} else {
				pass = false;
			}
		}

		return pass;
  }


	protected Object evaluate(Object[] args) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2]));
	}

  
}
