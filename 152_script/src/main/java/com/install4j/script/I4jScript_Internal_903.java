/*
 * Links each existing launcher file from the content directory into /usr/local/bin, first creating
 * that directory with rwxr-xr-x permissions if it is missing. Once every link is made it returns
 * true, and any I/O error propagates.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.LauncherSetup;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.util.Collection;

public class I4jScript_Internal_903 extends Script {


	private static final long serialVersionUID = 1L;

	private boolean eval(final com.install4j.api.context.InstallerContext context, com.install4j.api.actions.InstallAction component)  throws  java.lang.Exception { final java.nio.file.Path binDir = java.nio.file.Paths.get("/usr/local/bin");
  if (!java.nio.file.Files.exists(binDir)) {
      java.nio.file.Files.createDirectories(binDir,
                                             java.nio.file.attribute.PosixFilePermissions.
                                                     asFileAttribute(java.nio.file.attribute.PosixFilePermissions.
                                                                             fromString("rwxr-xr-x")));
  }
  Collection<LauncherSetup> launchers = context.getLaunchers();
  for (final LauncherSetup launcher : launchers) {
      final File launcherFile = new File(context.getContentDirectory(), launcher.getRelativeFileName());
      Util.logInfo(this, "Check launcher " + launcherFile);
      if (launcherFile.exists() && !launcherFile.isDirectory()) {
          // Only the file name is kept, so two launchers with the same name share one link, and
          // the later one wins.
          final java.nio.file.Path linkPath = binDir.resolve(launcherFile.getName());
          // createSymbolicLink fails if the path already exists, so an old link is removed first
          // and a rerun replaces it.
          java.nio.file.Files.deleteIfExists(linkPath);
          Util.logInfo(this, "Creating link to " + linkPath);
          java.nio.file.Files.createSymbolicLink(linkPath, launcherFile.toPath());
      }
  }
  return true; }

	protected Object evaluate(Object[] args) throws Exception {return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));}

}
