/*
 * Installer action that copies a license PDF from a relative user directory to a path the user
 * picks. The destination comes from the saveLicensePath variable. When that variable is unset and
 * the installer is interactive, chooseFilePath shows a native save dialog instead. An empty path,
 * as from a canceled dialog, skips the copy but still counts as success. A missing source file or
 * any copy or close error sets licenseSaveErrorMessage, logs it, and returns false.
 */
package com.soltevia;

import com.install4j.api.Util;
import com.install4j.api.actions.AbstractInstallOrUninstallAction;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.UserCanceledException;

import java.awt.FileDialog;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.swing.JFrame;

public final class SaveLicense extends AbstractInstallOrUninstallAction
{
  @Override
  public void init(Context context) {
    // do nothing
  }

  public String chooseFilePath(String defaultFilename) {
    JFrame parentFrame = null;
    // The dialog gets a parent only when the installer window is a JFrame; otherwise it opens with
    // a null parent.
    if (Util.getParentWindow() instanceof JFrame) {
      parentFrame = (JFrame)Util.getParentWindow();
    }
    FileDialog fileDlg = new FileDialog(parentFrame, "Save License", FileDialog.SAVE);

    fileDlg.setDirectory(System.getProperty("user.home"));
    fileDlg.setFile(defaultFilename);
    fileDlg.setVisible(true);

    final String licenseFileName = fileDlg.getFile();
    final String dirName = fileDlg.getDirectory();
    String filePath = "";
    // The dialog returns a null file name on cancel, so this method returns an empty string, which
    // install treats as "skip the copy".
    if (null != licenseFileName && null != dirName && !licenseFileName.isEmpty()) {
      filePath = dirName + File.separator + licenseFileName;
      // A name with no dot gets .pdf appended. For example, license becomes license.pdf, while
      // license.txt is kept as typed.
      if (-1 == licenseFileName.lastIndexOf(".")) {
        filePath += ".pdf";
      }
    }

    return filePath;
  }

  public boolean install(InstallerContext context)
  throws UserCanceledException {
    // Offer the option to copy the license file to a location of the user's
    // choice on their disk

    boolean saved = true;
    String saveError = "";
    final String licenseFilename = "Pointwise_RightToUse_License.pdf";

    // The relative path resolves against the process working directory.
    File licenseFile = new File("user", licenseFilename);

    if (licenseFile.exists()) {
      String saveFilePath = (String)context.getVariable("saveLicensePath");
      if (null == saveFilePath && !context.isUnattended()) {
        saveFilePath = chooseFilePath(licenseFilename);
      }

      if (null != saveFilePath && !saveFilePath.isEmpty()) {
        // Copy the file to the chosen location
        InputStream in = null;
        OutputStream out = null;

        try {
          in = new FileInputStream(licenseFile);
          out = new FileOutputStream(saveFilePath);

          byte buffer[] = new byte[1024];
          int ndx;
          // Copies in chunks of up to 1024 bytes until read returns -1 at end of stream.
          while ((ndx = in.read(buffer)) > 0) {
            out.write(buffer, 0, ndx);
          }
        }
        catch (FileNotFoundException e) {
          saveError = "Could not write license file: " +
            saveFilePath.toString() + ". " + e.getMessage();
          saved = false;
        }
        catch (Exception e) {
          saveError = "Could not write license file: " +
            saveFilePath.toString() + ".";
          saved = false;
        }
        finally {
          // A failure while closing also marks the save as failed and replaces any earlier
          // message.
          try {
            if (in != null) {
              in.close();
            }
            if (out != null) {
              out.close();
            }
          }
          catch (IOException e) {
            saveError = "Could not write license file: " +
              saveFilePath.toString() + ". " + e.getMessage();
            saved = false;
          }
        }
      }
    }
    else {
      saved = false;
      saveError = licenseFilename + " does not exist.";
    }

    if (!saved) {
      if (saveError.isEmpty()) {
        saveError = "Failed to save the license file.";
      }
      context.setVariable("licenseSaveErrorMessage", saveError);

      Util.logError(this, saveError);
    }

    return saved;
  }

  @Override
  public boolean isRollbackSupported() {
    return false;
  }
  @Override
  public void rollback(InstallerContext context) {
  }

  /**
   * Nothing is removed on uninstall.
   */
  public boolean uninstall(UninstallerContext context)
  throws UserCanceledException {
    return true;
  }
}
