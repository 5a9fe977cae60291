/*
 * Installer action that checks a 16-digit license key, runs a platform-specific activation program
 * with that key and an activation URL, and saves the program's standard output as a license file.
 * The key and URL come from installer variables, and the license directory comes from the
 * licenseDir variable. Every path that returns false first sets the activationErrorMessage
 * variable so the installer can show the reason. An existing license file is never overwritten; a
 * numbered name is chosen instead.
 */
package com.soltevia;

import com.install4j.api.Util;
import com.install4j.api.actions.AbstractInstallOrUninstallAction;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.UserCanceledException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LicenseActivator extends AbstractInstallOrUninstallAction
{
  @Override
  public void init(Context context) {
    // do nothing
  }

  @Override
  public boolean install(InstallerContext context)
  throws UserCanceledException {
    // Get the license activation key
    String activationKey = (String) context.getVariable("activationKey");
    String activationURL = (String) context.getVariable("activationURL");

    if (activationKey == null) {
      context.setVariable("activationErrorMessage", "No license key specified.");

      return false;
    }
    if (activationURL == null) {
      context.setVariable("activationErrorMessage", "No activation URL specified.");

      return false;
    }

    // Validate the license key
    //
    // 16 digits in four groups of four, each group optionally separated by a hyphen.
    Pattern keyPattern = Pattern.compile("^([0-9]{4})-?([0-9]{4})-?([0-9]{4})-?([0-9]{4})$");
    Matcher matcher = keyPattern.matcher(activationKey);

    // The pattern is anchored at both ends, so find succeeds only when the whole key matches. For
    // example, 12345678-9012-3456 is accepted, and the replaceAll below rewrites it as
    // 1234-5678-9012-3456.
    if (!matcher.find()) {
      context.setVariable("activationErrorMessage", "Invalid license key.");

      return false;
    }

    // reformat the activation key into its hyphenated form.
    activationKey = matcher.replaceAll("$1-$2-$3-$4");

    // Run pointwise_activate
    //
    String command =
      context.getVariable("sys.installationDir").toString() +
      File.separator +
      context.getCompilerVariable("target.platform").toString() +
      File.separator +
      "pointwise_activate";
    try {
      // The command path is built as installationDir/<target.platform>/pointwise_activate. The key
      // and URL are passed as separate arguments after -a and -u, not through a shell.
      Process proc = new ProcessBuilder(command, "-a", activationKey,
                                        "-u", activationURL).start();

      BufferedReader procOut = new BufferedReader(new InputStreamReader(proc.getInputStream()));
      // Standard output is read to its end before waitFor. Standard error is read only after the
      // process has exited, and only when the exit code is nonzero.
      BufferedReader procErr = new BufferedReader(new InputStreamReader(proc.getErrorStream()));

      // Read out the license file
      String line;
      StringBuilder buffer = new StringBuilder();
      while ((line = procOut.readLine()) != null) {
        buffer.append(line).append('\n');
      }

      proc.waitFor();
      // An exit code of zero is the only success signal; the captured output is then taken as the
      // license contents.
      if (proc.exitValue() == 0) {
        // Write it out to a unique filename.
        int n = 0;
        File licenseDir = new File((String) context.getVariable("licenseDir"));
        File licenseFile = null;
        // Tries pointwise_license.lic first, then pointwise_license1.lic, pointwise_license2.lic
        // and so on, stopping at the first name that does not exist yet.
        while (licenseFile == null) {
          String filename = "pointwise_license.lic";
          if (n != 0) {
            filename = String.format("pointwise_license%d.lic", n);
          }
          licenseFile = new File(licenseDir, filename);
          if (licenseFile.exists()) {
            licenseFile = null;
            n++;
          }
        }

        // The parent is licenseDir, so this checks that the directory is writable before any file
        // is created.
        if (!licenseFile.getParentFile().canWrite()) {
          context.setVariable("activationErrorMessage",
                              "Could not write license file: " +
                              licenseFile.toString() +
                              ". No write permissions to directory.");
          Util.logError(this,
                        "Could not write license file: " +
                        licenseFile.toString() +
                        ". No write permissions to directory.");
          return false;
        }

        try {
          PrintWriter pw = new PrintWriter(licenseFile);

          // Each buffered line already ends in a newline, so println leaves one extra blank line
          // at the end of the file.
          pw.println(buffer.toString());
          pw.close();
        }
        catch (FileNotFoundException e) {
          // Error out
          context.setVariable("activationErrorMessage",
                              "Could not write license file: " +
                              licenseFile.toString() + ". " + e.getMessage());
          Util.logError(this, "Could not write license file: " +
                        licenseFile.toString() + "; " + e.getMessage());

          return false;
        }

        Util.logInfo(this, "Activated license file: " + licenseFile.toString());
        return true;
      }
      else {
        // Read the error stream and log these error strings
        buffer = new StringBuilder();
        // The collected error text goes both to the log and into the message shown to the user.
        while ((line = procErr.readLine()) != null) {
          buffer.append(line).append('\n');
        }
        Util.logError(this, "Could not activate license: " + buffer.toString());
        context.setVariable("activationErrorMessage",
                            "License activation failed: " + buffer.toString());
        return false;
      }
    }
    catch (IOException e) {
      Util.logError(this, "Could not start activation process: " + e.getMessage());
      context.setVariable("activationErrorMessage",
                          "Could not start activation process: " + e.getMessage());
    }
    catch (InterruptedException e) {
      Util.logError(this, "Error executing activation process: " + e.getMessage());
      context.setVariable("activationErrorMessage",
                          "Error executing activation process: " + e.getMessage());
    }

    // Reached only after one of the two catch blocks has recorded its error.
    return false;
  }

  @Override
  public boolean isRollbackSupported() {
    return false;
  }

  @Override
  public void rollback(InstallerContext context) {
  }
  public boolean uninstall(UninstallerContext context)
  throws UserCanceledException {
    // Uninstall leaves any written license file in place.
    return true;
  }
}
