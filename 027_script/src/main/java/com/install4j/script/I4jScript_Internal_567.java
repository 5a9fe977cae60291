/*
 * Form component init script that sets the passed JLabel's icon to a TuneUp offer image taken from
 * the first TuneUpOfferScreen. On TUNEUP_WINDOWS it chooses the iTunes or WMP image depending on
 * TUNEUP_ITUNES, and TUNEUP_OSX selects the OSX image.
 */
package com.install4j.script;

import com.install4j.api.beans.ExternalFile;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.calremex.install4j.InstallUtil;
import com.calremex.install4j.TuneUpOfferScreen;

import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class I4jScript_Internal_567 extends Script
{
  private static final long serialVersionUID = 1L;

  private void eval(InstallerContext firstParameter, FormComponent secondParameter, FormEnvironment thirdParameter, JLabel fourthParameter)
    throws Exception
  {
    try
    {
      TuneUpOfferScreen tuScreen = (TuneUpOfferScreen)firstParameter.getScreens(TuneUpOfferScreen.class)[0];

      ExternalFile img = null;
      if (InstallUtil.getBooleanVariable(firstParameter, "TUNEUP_WINDOWS")) {
        if (InstallUtil.getBooleanVariable(firstParameter, "TUNEUP_ITUNES")) {
          img = tuScreen.getTuneupImageITunes();
        } else {
          img = tuScreen.getTuneupImageWMP();
        }
      }
      // This test runs after the Windows one, so if both flags are true the OSX image wins.
      if (InstallUtil.getBooleanVariable(firstParameter, "TUNEUP_OSX")) {
        img = tuScreen.getTuneupImageOSX(); }
      // If neither flag is set, img stays null and the label keeps its current icon. A file that
      // does not exist also leaves the icon unchanged.
      if (img != null) {
        File dzExternalFile = firstParameter.getExternalFile(img, false);
        if (dzExternalFile.exists()) {
          fourthParameter.setIcon(new ImageIcon(dzExternalFile.getPath()));
        }
      }
    }catch (Throwable t) {
      InstallUtil.showException(t); 
    }
  }

  protected Object evaluate(Object[] methodParameters) throws Exception
  {
    eval((InstallerContext)methodParameters[0], (FormComponent)methodParameters[1], (FormEnvironment)methodParameters[2], (JLabel)methodParameters[3]);
    return null;
  }
}
