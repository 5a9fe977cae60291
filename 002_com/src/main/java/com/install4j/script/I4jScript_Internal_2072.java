/*
 * Install action that loads the imported Settings object, sets its document root to the docroot
 * folder inside sys.installationDir and saves it; the result is the outcome of the save.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import it.drarivo.riahelper.data.Settings;

public class I4jScript_Internal_2072 extends Script {

  private static final long serialVersionUID = 1;

  
private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        Settings settings = new Settings();
        // If loading fails nothing is changed or saved and false is returned; a null installation
        // directory would give the root null/docroot.
        if(settings.loadFromFile()) {
                settings.setDocumentRoot((String)context.getVariable("sys.installationDir") + "/docroot");
                return settings.saveToFile();
        }
    return false;
  }

  @Override
  protected Object evaluate(Object[] vals) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext)vals[0], (InstallAction)vals[1]));
  }

}
