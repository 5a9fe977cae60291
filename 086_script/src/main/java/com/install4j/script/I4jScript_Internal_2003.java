/*
 * Raises password policy settings in the installation's conf/mirth.properties to fixed minimums.
 * Each uncommented line whose key matches a policy key is parsed as an integer and rewritten to
 * the minimum when it is lower, and keys never found are appended. The file is written back only
 * when something changed, and eval returns true in every case that does not throw, including a
 * missing file.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

// This class is auto-generated. Don't change any content!
public class I4jScript_Internal_2003 extends Script
{
  private static final long serialVersionUID = 1;
  
  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
    File confFile = new File(context.getInstallationDirectory(), "conf/mirth.properties");
    if (!confFile.exists()) return true; // File doesn't exist
  
    // Minimum values
    String[] keys = {
        "password.minlength",
        "password.minupper",
        "password.minlower",
        "password.minnumeric",
        "password.minspecial",
        "password.retrylimit",
        "password.lockoutperiod",
        "password.expiration",
        "password.graceperiod",
        "password.reuseperiod",
        "password.reuselimit"
    };
    // Paired by index with keys, so both arrays need the same order and length.
    int[] minValues = {8, 1, 1, 1, 1, 5, 1, 0, 0, 0, 0};
  
    List<String> lines = Files.readAllLines(confFile.toPath());
    boolean[] found = new boolean[keys.length];
    List<String> result = new ArrayList<>();
    boolean modified = false;
  
    for (String line : lines)
    {
      String trimmed = line.trim();
      boolean handled = false;
  
      // Skip commented lines
      if (!trimmed.startsWith("#"))
      {
        for (int i = 0; i < keys.length; i++)
        {
          // Dots are escaped so they match literally, and only optional spaces may sit between the
          // key and the equals sign, so password.minlengthX = 3 does not match.
          if (trimmed.matches(keys[i].replace(".", "\\.") + "\\s*=.*"))
          {
            found[i] = true;
            // Text after the first equals sign is parsed: password.minlength = 6 gives 6, which is
            // below 8, so the line becomes password.minlength = 8; a non-integer value throws
            // before anything is written.
            int currentVal = Integer.parseInt(trimmed.split("=", 2)[1].trim());
  
            if (currentVal < minValues[i])
            {
              result.add(keys[i] + " = " + minValues[i]);
              System.out.println("Updated " + keys[i] + ": " + currentVal + " -> " + minValues[i]);
              modified = true;
            }
            else
            {
              result.add(line);
            }
            handled = true;
            break;
          }
        }
      }
  
      if (!handled)
        result.add(line);
    }
  
    // Add missing keys
    for (int i = 0; i < keys.length; i++)
    {
      // A key that appears only in a commented line is still unfound here, so it is appended in
      // array order.
      if (!found[i])
      {
        result.add(keys[i] + " = " + minValues[i]);
        System.out.println("Inserted " + keys[i] + " = " + minValues[i]);
        modified = true;
      }
    }
  
    if (modified)
    {
      Files.write(confFile.toPath(), result);
      System.out.println("Password policy enforcement complete.");
    }
    else
    {
      System.out.println("Password policy: all values already meet minimum requirements.");
    }
  
    return true;
  }

  protected Object evaluate(Object[] parameters) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)parameters[0], (InstallAction)parameters[1]));
  }
}
