/*
 * Unpacks each ZIP archive listed in the installer variable files_list into an extensions folder
 * under the installation directory. The list is checked and the folder created first, then each
 * archive is streamed entry by entry into files below that folder. Paths that are missing or lack
 * a .zip suffix are skipped, but any I/O error stops the whole run with false and leaves archives
 * already unpacked in place.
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
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

// This class is auto-generated. Don't change any content!
public class I4jScript_Internal_2005 extends Script
{
  private static final long serialVersionUID = 1;
  
  private boolean eval(InstallerContext context, InstallAction action) throws Exception
  {
      System.out.println("Starting ZIP extraction process...");
      // 1. Get the list of ZIP file paths
      Object filesListObj = context.getVariable("files_list");
      // A null or non-List variable fails the instanceof check, so eval returns false before
      // touching the disk.
      if (!(filesListObj instanceof List)) {
          System.out.println("Error: files_list is not a valid List.");
          return false;
      }
      List<String> zipFilePaths = (List<String>) filesListObj;

      // 2. Prepare the extraction directory
      String extractDirPath = context.getInstallationDirectory() + File.separator + "extensions";
      File extractDir = new File(extractDirPath);

      // 3. Create the directory if it doesn't exist
      if (!extractDir.exists()) {
          if (!extractDir.mkdirs()) {
              System.out.println("Failed to create directory: " + extractDirPath);
              return false;
          }
          System.out.println("Created directory: " + extractDirPath);
      }

      // 4. Extract each ZIP file
      for (String zipFilePath : zipFilePaths) {
          File zipFile = new File(zipFilePath);
          if (!zipFile.exists() || !zipFile.getName().endsWith(".zip")) {
              System.out.println("Skipping non-existent or invalid ZIP file: " + zipFilePath);
              continue;
          }

          System.out.println("Extracting: " + zipFilePath);
          try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile))) {
              // The trailing separator makes the prefix test below require a real child path, so a
              // sibling folder such as extensions2 does not pass.
              String extractDirCanonical = extractDir.getCanonicalPath() + File.separator;
              ZipEntry entry;
              while ((entry = zis.getNextEntry()) != null) {
                  File outputFile = new File(extractDirPath, entry.getName());

                  // Reject entries that would be written outside the extraction directory
                  if (!outputFile.getCanonicalPath().startsWith(extractDirCanonical)) {
                      throw new IOException("Entry is outside the target directory: " + entry.getName());
                  }

                  // Create parent directories if needed
                  new File(outputFile.getParent()).mkdirs();

                  if (!entry.isDirectory()) {
                      try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                          byte[] buffer = new byte[4096];
                          int bytesRead;
                          // read returns -1 at the end of the current entry, which ends the copy
                          // for that entry only; an existing file with the same name is
                          // overwritten.
                          while ((bytesRead = zis.read(buffer)) > 0) {
                              fos.write(buffer, 0, bytesRead);
                          }
                      }
                  }
                  zis.closeEntry();
              }
          } catch (IOException e) {
              System.out.println("Error extracting " + zipFilePath + ": " + e.getMessage());
              return false;
          }
      }

      System.out.println("ZIP extraction completed.");
      return true;
  }

  protected Object evaluate(Object[] parameters) throws Exception
  {
    return PrimitiveWrapper.wrap(eval((InstallerContext)parameters[0], (InstallAction)parameters[1]));
  }
}
