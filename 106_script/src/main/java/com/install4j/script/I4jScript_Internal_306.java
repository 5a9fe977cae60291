/*
 * Restores saved settings, data and libraries from a backup directory, whose path is the installer
 * variable "dir.backup", into the installation directory. A local Copier class copies single files
 * or whole directory trees and overwrites existing targets, and eval runs it over a fixed list of
 * paths and returns true. Any exception stops the restore: the text from
 * I4jScript_Internal_0.stackTraceOf is stored in "mode.upgrade.restorationError" and shown, and
 * false is returned. evaluate takes the context and action from the token array and wraps the
 * result.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class I4jScript_Internal_306 extends Script {
  private static final long serialVersionUID = 1;
  
  private boolean eval(InstallerContext context, InstallAction action) throws Exception {
    try {
      final Path installDir = context.getInstallationDirectory().toPath();
      final Path backupDir = Paths.get(context.getVariable("dir.backup").toString());
      
      // Copies files and directory trees from the backup into the installation, keeping their names
      class Copier {
        /**
         * Recurses through copyDirectory, so nested trees are copied to any depth.
         */
        public void copy(Path source, Path targetDir) throws IOException {
          if (Files.isDirectory(source)) {
            copyDirectory(source, targetDir);
          } else {
            copyFile(source, targetDir);
          } 
        }

        
        /**
         * The target keeps only the source's last name element, so "etc/client.cfg" lands as
         * targetDir/client.cfg. targetDir is not created here, so Files.copy throws if it is
         * missing.
         */
        public void copyFile(Path source, Path targetDir) throws IOException {
          // A missing source is skipped without error, which lets callers list optional files.
          if (Files.exists(source))
            Files.copy(source, targetDir.resolve(source.getFileName().toString()), StandardCopyOption.REPLACE_EXISTING); 
        }

        
        public void copyDirectory(Path source, Path targetDir) throws IOException {
          // For example, backup "libs/ext" with target installDir/libs gives installDir/libs/ext.
          Path targetSubDir = targetDir.resolve(source.getFileName().toString());
          // Runs before the source check, so the target subdirectory is created even when the
          // backup lacks that folder.
          Files.createDirectories(targetSubDir);
          if (Files.isDirectory(source)) {
            try (DirectoryStream<Path> stream = Files.newDirectoryStream(source)) {
              for (Path entry : stream)
                copy(entry, targetSubDir);
            }
          }
        }
      };

      
      Copier copier = new Copier();
      
      // Each file is tried both at the backup root and under "etc" and lands in the same etc
      // target. If both exist, the "etc" copy runs second and replaces the first.
      copier.copyFile(backupDir.resolve("jdbc.dat"), installDir.resolve("etc"));
      copier.copyFile(backupDir.resolve("etc/jdbc.dat"), installDir.resolve("etc"));
      copier.copyFile(backupDir.resolve("client.cfg"), installDir.resolve("etc"));
      copier.copyFile(backupDir.resolve("etc/client.cfg"), installDir.resolve("etc"));
      copier.copyFile(backupDir.resolve("ssl.cfg"), installDir.resolve("etc"));
      copier.copyFile(backupDir.resolve("etc/ssl.cfg"), installDir.resolve("etc"));
      copier.copyFile(backupDir.resolve("license.lic"), installDir.resolve("etc"));
      copier.copyFile(backupDir.resolve("etc/license.lic"), installDir.resolve("etc"));
      copier.copyFile(backupDir.resolve("etc/database.properties"), installDir.resolve("etc"));
      copier.copyFile(backupDir.resolve("etc/server-log.properties"), installDir.resolve("etc"));
      copier.copyFile(backupDir.resolve("etc/application-instance.id"), installDir.resolve("etc"));
      copier.copyDirectory(backupDir.resolve("data"), installDir);
      Path backupLibs = backupDir.resolve("libs");
      Path libs = installDir.resolve("libs");
      copier.copyDirectory(backupLibs.resolve("actions"), libs);
      copier.copyDirectory(backupLibs.resolve("ext"), libs);
      copier.copyDirectory(backupLibs.resolve("jdbc"), libs);
      copier.copyDirectory(backupDir.resolve("logs"), installDir);
      copier.copyDirectory(backupDir.resolve("reports"), installDir);
      copier.copyDirectory(backupDir.resolve("users"), installDir);
      Path backupVar = backupDir.resolve("var");
      Path var = installDir.resolve("var");
      copier.copyDirectory(backupVar.resolve("as2"), var);
      copier.copyDirectory(backupVar.resolve("log-search"), var);
      copier.copyDirectory(backupVar.resolve("oftp"), var);
      
      // The logo is restored only when this installer variable is true.
      if (context.getBooleanVariable("restoreWebResources")) {
        copier.copyFile(backupDir.resolve("http/img/logo.gif"), installDir.resolve("webapp/filetransfer/img"));
      }

      
      copier.copyFile(backupDir.resolve("server.vmoptions"), installDir);
      
      return true;
    } catch (Exception e) {
      String message = I4jScript_Internal_0.stackTraceOf(e);
      context.setVariable("mode.upgrade.restorationError", message);
      Util.showErrorMessage(message);
      return false;
    } 
  }

  
  protected Object evaluate(Object[] tokens) throws Exception {
    // tokens[0] must be the InstallerContext and tokens[1] the InstallAction, or the casts throw
    // ClassCastException.
    return PrimitiveWrapper.wrap(eval((InstallerContext)tokens[0], (InstallAction)tokens[1]));
  }
}
