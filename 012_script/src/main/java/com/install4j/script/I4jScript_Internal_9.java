/*
 * Prepares PPPInfo.properties in the bundle's log folder. If the file exists, its last
 * To_PPP_version is copied into From_PPP_version. If it does not, the file starts with
 * By_Installer_Update_or_Restoration=Installer and an empty From_PPP_version.
 * I4jScript_Internal_11 fills To_PPP_version and Result in the same file. Returns true after the
 * store and false on any IOException.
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public class I4jScript_Internal_9 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction __action)
      throws Exception
    {
      String propertiesName = "PPPInfo.properties";
      String flagKey = "By_Installer_Update_or_Restoration";
      String flagVal = "Installer";
      String versionKey_1 = "From_PPP_version";
      String versionKey_2 = "To_PPP_version";

      try
      {
        String logDirPath = (String)context.getVariable("sys.installationDir") + "/PowerPanel Personal.app/Contents/MacOS/log/";
        Properties properties = new Properties();
        File file = new File(logDirPath + propertiesName);

        if (file.exists())
        {
          // The previously installed version becomes the "from" version
          InputStream is = new FileInputStream(logDirPath + propertiesName);
          properties.load(is);
          is.close();
          // A file with no To_PPP_version gives an empty From_PPP_version; with
          // To_PPP_version=2.1, From_PPP_version becomes 2.1 and To_PPP_version stays 2.1 until it
          // is overwritten.
          properties.setProperty(versionKey_1, properties.getProperty(versionKey_2, ""));
        }
        else {
          Path path = Paths.get((String)context.getVariable("sys.installationDir") + "/PowerPanel Personal.app/Contents/MacOS/log");

          // Directories and an empty file are created only when the log folder is missing. If the
          // folder exists but the file does not, the FileOutputStream below creates the file.
          if (Files.notExists(path)) {
            Files.createDirectories(path);
            Files.createFile(Paths.get(logDirPath + propertiesName));
          }

          properties.setProperty(flagKey, flagVal);
          properties.setProperty(versionKey_1, "");
        }
        OutputStream os = new FileOutputStream(logDirPath + propertiesName);
        properties.store(os, null);
        os.close();

        return true;
      }
      catch (IOException e) {}
      return false;
    }

    protected Object evaluate(Object[] p)
      throws Exception
    {
      return PrimitiveWrapper.wrap(eval((InstallerContext)p[0], (InstallAction)p[1]));
    }
}
