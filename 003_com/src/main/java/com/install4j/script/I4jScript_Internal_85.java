/*
 * Writes upgrade information to PPBInfo.properties in the install directory's log folder. It loads
 * the existing file or creates an empty one, marks the run as done by the installer with a Success
 * result, and moves the previously recorded target version into the from version. It then records
 * this installer's version as the new target and writes every key back to the same file. evaluate
 * returns the outcome as a wrapped boolean.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;

public class I4jScript_Internal_85 extends Script
{

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context, InstallAction action)
  throws Exception
  {

    try
    {
      String infoFilePath = "PPBInfo.properties";
      String installerStatus = "By_Installer_Update_or_Restoration";
      String installerStatusValue = "Installer";
      String fromVersion = "From_PPB_version";
      String toVersion = "To_PPB_version";
      String lastVersion = "last_PPB_version";
      String resultStatus = "Result";
      String resultStatusValue = "Success";

      // The path uses forward slashes, so an install directory C:\PPBE gives
      // C:\PPBE/log/PPBInfo.properties.
      String fullFilePath = (String) context.getVariable("sys.installationDir")
      + "/log/" + infoFilePath;

      Properties properties = new Properties();
      // Existing keys are loaded so that the earlier To version can become the From version and
      // unrelated keys survive the rewrite.
      if(new File(fullFilePath).exists())
      {
        /* load existing file */
        try (InputStream inStream = new FileInputStream(fullFilePath))
        {
          properties.load(inStream);
        }
      }
      else
      {
        /* create PPBInfo.properties file */
        Files.createFile(Paths.get(fullFilePath));
      }

      /* start to add new update information */
      properties.setProperty(installerStatus, installerStatusValue);

      properties.setProperty(resultStatus, resultStatusValue);

      // Example: a file holding To_PPB_version=1.0, run by installer version 2.0, ends with From
      // 1.0 and To 2.0; a first run writes an empty From.
      String preVersionValue = properties.getProperty(toVersion);
      if(preVersionValue == null || preVersionValue.isEmpty())
      {
        properties.setProperty(fromVersion, "");
      }
      else
      {
        properties.setProperty(fromVersion, preVersionValue);
      }
      properties.setProperty(toVersion, (String) context
          .getVariable("sys.version"));

      // last_PPB_version is only normalised here: an existing value is written back unchanged and
      // a missing one becomes empty.
      String lastVersionValue = properties.getProperty(lastVersion);
      if(lastVersionValue == null || lastVersionValue.isEmpty())
      {
        properties.setProperty(lastVersion, "");
      }
      else
      {
        properties.setProperty(lastVersion, lastVersionValue);
      }

      // store rewrites the whole file and adds a timestamp comment line even though no comment
      // text is given.
      try (OutputStream outStream = new FileOutputStream(fullFilePath))
      {
        properties.store(outStream, null);
      }
      return true;
    }
    catch (IOException e)
    {
      // Any IOException, including one from creating the file when the log folder does not exist,
      // yields false; other exceptions propagate.
      return false;
    }

  }

  protected Object evaluate(Object[] scriptArguments) throws Exception
  {
    boolean result = eval((InstallerContext) scriptArguments[0],
        (InstallAction) scriptArguments[1]);
    return PrimitiveWrapper.wrap(result);
  }
}
