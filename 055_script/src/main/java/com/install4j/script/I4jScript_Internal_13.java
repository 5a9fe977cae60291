/*
 * Chooses which of four file sets an install or update selects. On an update, it does this by
 * checking whether configuration files under the installation's conf directory were changed after
 * they were created. Creation and last-modified times are both formatted to the minute and
 * compared as strings. All four sets are first deselected. A fresh install then selects only 1774,
 * while an update selects a set for each changed file it recognises, or 1774 if nothing changed.
 * The method always returns true.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.SimpleDateFormat;

public class I4jScript_Internal_13 extends Script {
  private static final long serialVersionUID = 1l;

  private boolean eval(InstallerContext context, final InstallAction action) throws Exception {
    final String _fileSeparator = (String) context.getVariable("sys.fileSeparator");

    File[] _environmentFiles = new File(context.getInstallationDirectory(), _fileSeparator + "conf").listFiles();
    // Minute precision means a file created at 10:15:05 and modified at 10:15:50 formats to the
    // same string for both times and counts as unchanged.
    final SimpleDateFormat _simpleDateFormat1 = new SimpleDateFormat("MM/dd/yyyy HH:mm");
    // Clearing every set first makes the final selection depend only on this run's checks.
    context.getFileSetById("1774").setSelected(false);
    context.getFileSetById("1776").setSelected(false);
    context.getFileSetById("1782").setSelected(false);
    context.getFileSetById("1786").setSelected(false);
    if (!context.isUpdateInstallation()) {
      context.getFileSetById("1774").setSelected(true);
      return true;
    } else {
      boolean isModified = false;
      for (final File _environmentFile : _environmentFiles) {
        BasicFileAttributes attrs = Files.readAttributes(Paths.get(_environmentFile.getAbsolutePath()), BasicFileAttributes.class);
        final String _create = _simpleDateFormat1.format((attrs.creationTime()).toMillis());
        final String _lastModified = _simpleDateFormat1.format((attrs.lastModifiedTime()).toMillis());
        // Directories and dot-prefixed names are skipped. Any other changed file marks the update
        // as modified, even if its name matches neither case below.
        if (!_lastModified.equals(_create) && !_environmentFile.isDirectory() && !_environmentFile.getName().startsWith(".")) {
          switch (_environmentFile.getName()) {
            case "ESBGroovyCompilerConfig.groovy":
              context.getFileSetById("1786").setSelected(true);
              break;
            case "log4j.properties":
              context.getFileSetById("1782").setSelected(true);
              break;
          }
          isModified = true;
        }
      }

      // This file is inside conf/properties, a subdirectory the loop above skips, so it is checked
      // separately and selects 1776 when changed.
      File _property = new File(context.getInstallationDirectory(), _fileSeparator + "conf" + _fileSeparator + "properties" + _fileSeparator + "toro-integrate.properties");
      BasicFileAttributes attrs = Files.readAttributes(Paths.get(_property.getAbsolutePath()), BasicFileAttributes.class);
      final String _create = _simpleDateFormat1.format((attrs.creationTime()).toMillis());
      final String _lastModified = _simpleDateFormat1.format((attrs.lastModifiedTime()).toMillis());
      if (!_lastModified.equals(_create)) {
        context.getFileSetById("1776").setSelected(true);
        isModified = true;
      }

      // 1774 is selected on an update only when neither the conf files nor the properties file
      // showed a change.
      if (!isModified) {
        context.getFileSetById("1774").setSelected(true);
      }

      return true;
    }
  }

  /**
   * params[0] must be the InstallerContext and params[1] the InstallAction.
   */
  protected Object evaluate(final Object[] params) throws Exception {
    return PrimitiveWrapper.wrap(this.eval((InstallerContext) params[0], (InstallAction) params[1]));
  }
}
