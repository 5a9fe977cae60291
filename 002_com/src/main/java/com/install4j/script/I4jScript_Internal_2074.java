/*
 * Install action that picks a GUILabels properties file from the stringtables folder by installer
 * language and copies it to GUILabels.properties in the installation directory, falling back to
 * the ENG file. Any exception is shown as a warning and makes the script return false.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_2074 extends Script {

  private static final long serialVersionUID = 1;

  
private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        try {
                String installDir = (String)context.getVariable("sys.installationDir");
                String lang = (String)context.getVariable("sys.languageId");
                String langExt = "ENG"; // default
                // Matching ignores case: en maps to ENG, it to ITA, es to ESP, pt or pt_BR to POR,
                // and any other id such as de keeps ENG; a null languageId throws here and ends in
                // the catch.
                if(lang.equalsIgnoreCase("en"))
                        langExt = "ENG";
                else if(lang.equalsIgnoreCase("it"))
                        langExt = "ITA";
                else if(lang.equalsIgnoreCase("es"))
                        langExt = "ESP";
                else if(lang.equalsIgnoreCase("pt") || (lang.equalsIgnoreCase("pt_BR")))
                        langExt = "POR";
                
                File defaultLangPropertiesFile = new File(installDir + "/stringtables/GUILabels" + "ENG" + ".properties");
                File langPropertiesFile = new File(installDir + "/stringtables/GUILabels" + langExt + ".properties");
                File resultLangPropertiesFile = new File(installDir + "/GUILabels.properties");
                
                // With languageId pt_BR the source is stringtables/GUILabelsPOR.properties; if
                // neither it nor the ENG file exists nothing is copied, yet true is still
                // returned.
                if(langPropertiesFile.exists())
                    context.installFile(langPropertiesFile, resultLangPropertiesFile);
                else if(defaultLangPropertiesFile.exists())
                    context.installFile(defaultLangPropertiesFile, resultLangPropertiesFile);
                
                return true;
        }
        catch(Exception e) {
                Util.showWarningMessage(e.getMessage());
        }
		return false;
  }

  @Override
  protected Object evaluate(Object[] vals) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)vals[0], (InstallAction)vals[1]));
  }

}
