/*
 * Makes sure /usr/local/bin exists, then for each launcher whose file under the content directory
 * exists and is not a directory, replaces any same-named entry there with a symbolic link to it.
 * Exceptions from the file operations propagate out of evaluate.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.LauncherSetup;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFilePermissions;

/**
 * <p>Create link in /usr/local/bin.</p>
 */
public class I4jScript_Internal_903 extends Script {

  private static final long serialVersionUID = 1L;

  private boolean eval(InstallerContext context,InstallAction action)  throws Exception {
    Path usrLocalBinDir = Paths.get("/usr/local/bin");
    if (!Files.exists(usrLocalBinDir)) {
      // The permission attribute works only on POSIX file systems; elsewhere createDirectories
      // throws UnsupportedOperationException.
      Files.createDirectories(usrLocalBinDir, PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwxr-xr-x")));
    }
    for (LauncherSetup launcherSetup : context.getLaunchers()) {
      File launcherFile = new File(context.getContentDirectory(), launcherSetup.getRelativeFileName());
      Util.logInfo(this, "Check launcher " + launcherFile);
      // Launchers not yet installed, or whose path is a directory, are skipped.
      if (launcherFile.exists() && !launcherFile.isDirectory()) {
        // Only the bare file name is used, so two launchers with the same name in different
        // subdirectories end with one link, to the later one.
        Path targetLink = usrLocalBinDir.resolve(launcherFile.getName());
        // createSymbolicLink throws FileAlreadyExistsException on an existing target, so any old
        // entry is removed first.
        Files.deleteIfExists(targetLink);
        Util.logInfo(this, "Creating link to " + targetLink);
        Files.createSymbolicLink(targetLink, launcherFile.toPath());
      }
    }
    // Failures throw instead, so the result is true whenever eval returns.
    return true;
  }

  protected Object evaluate(Object[] params) throws Exception {
    return PrimitiveWrapper.wrap(eval((InstallerContext) params[0],(InstallAction)(params[1])));
  }
}
