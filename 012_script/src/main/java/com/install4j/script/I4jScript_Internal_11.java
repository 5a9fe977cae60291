/*
 * Records a finished install in PPPInfo.properties under the bundle's log folder by setting Result
 * to Success and To_PPP_version to sys.version, while keeping every other key already in the file.
 * It needs the file to exist already, as I4jScript_Internal_9 creates it, and it returns false
 * when the file is absent or any IOException occurs.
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
import java.util.Properties;

public class I4jScript_Internal_11 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction __action)
      throws Exception
    {
      String propertiesName = "PPPInfo.properties";
      String versionKey = "To_PPP_version";
      String isSuccessKey = "Result";
      String isSuccessVal = "Success";

      try
      {
        String logDirPath = (String)context.getVariable("sys.installationDir") + "/PowerPanel Personal.app/Contents/MacOS/log/";
        Properties properties = new Properties();
        File file = new File(logDirPath + propertiesName);

        // A missing properties file means nothing is written, and the script reports false rather
        // than creating one.
        if (!file.exists())
        {
          return false;
        }
        InputStream is = new FileInputStream(logDirPath + propertiesName);
        properties.load(is);
        is.close();

        // The existing keys were loaded first so this rewrite keeps them, because store replaces
        // the whole file.
        properties.setProperty(isSuccessKey, isSuccessVal);
        properties.setProperty(versionKey, (String)context.getVariable("sys.version"));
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
