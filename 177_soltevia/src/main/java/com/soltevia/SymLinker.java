/*
 * Install and uninstall action that creates, and later removes, symbolic links listed in a
 * links.txt file with lines of the form name -> target. Only lines whose name starts with the
 * target platform followed by a slash are used. Each name is resolved under the installation
 * directory held in baseDirName_, which install and uninstall both set before calling mkLink or
 * rmLink. Install reads links.txt from a relative user directory, while uninstall reads the copy
 * under the installation's .install4j/user directory.
 */
package com.soltevia;

import com.install4j.api.Util;
import com.install4j.api.actions.AutoUninstallAction;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.UserCanceledException;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

public final class SymLinker
implements InstallAction, AutoUninstallAction
{
  /**
   * Stays empty until install or uninstall sets it. mkLink and rmLink resolve link names against
   * it, so they must run only after that assignment.
   */
  private String baseDirName_ = "";

  // Progress messages
  private static final String I_MSG = "Creating Symbolic Links...";
  private static final String U_MSG = "Removing Symbolic Links...";

  @Override
  public void init(Context context) {
    // do nothing
  }

  /**
   * Returns false if the name is a real directory or the link cannot be made. An existing symbolic
   * link is accepted as is, and a regular file in the way is deleted and replaced.
   */
  private boolean mkLink(String linkName, String linkTarget) {
    final Path link = Paths.get(baseDirName_, linkName);
    final Path target = Paths.get(linkTarget);

    // NOFOLLOW_LINKS makes a dangling link count as existing. isDirectory does not follow links
    // here, so a link that points to a directory is handled by the symbolic link branch.
    if (Files.exists(link, LinkOption.NOFOLLOW_LINKS)) {
      if (Files.isDirectory(link, LinkOption.NOFOLLOW_LINKS)) {
        Util.logError(this, "ERROR: " + link.toString() + " is a directory");
        return false;
      }
      else if (Files.isSymbolicLink(link)) {
        // The existing link's target is not compared with linkTarget, so a link pointing elsewhere
        // is left unchanged.
        Util.logInfo(this, "Link exists: " + link.toString());
        return true;
      }
      else {
        // Try to delete the filename that should be a symbolic link.
        try {
          Files.delete(link);
          Util.logInfo(this, "Deleted non-link file: " + linkName);
        }
        catch (IOException io) {
          Util.logError(this, "Could not delete: " + linkName);
          return false;
        }
      }
    }

    try {
      // The target is stored exactly as written in links.txt, so a relative target is resolved
      // from the link's own directory when the link is followed.
      Files.createSymbolicLink(link, target);
    }
    catch (IOException e) {
      Util.logInfo(this, "FAILED: " + linkName + " -> " + target.toString());
      Util.log(e);
      return false;
    }

    Util.logInfo(this, "OK: " + linkName + " -> " + target.toString());

    return true;
  }

  /**
   * Deletes only symbolic links. A regular file with the same name is reported and left in place,
   * and failures are logged rather than returned.
   */
  private void rmLink(String linkName) {
    try {
      Path link = Paths.get(baseDirName_, linkName);
      if (!Files.isSymbolicLink(link)) {
        // Check to make sure it isn't just a plain file
        if (Files.exists(link, LinkOption.NOFOLLOW_LINKS)) {
          Util.logInfo(this, "WARNING: Not a symbolic link: " + linkName);
        }
        else {
          Util.logInfo(this, "Link did not exist: " + link.toString());
        }
      }
      else {
        if (Files.deleteIfExists(link)) {
          Util.logInfo(this, "Removed Link: " + linkName);
        }
        else {
          Util.logError(this, "Could not delete: " + linkName);
        }
      }
    }
    catch (IOException io) {
      Util.log(io);
    }
  }

  public boolean install(InstallerContext context)
  throws UserCanceledException {
    String targetPlatform = context.getCompilerVariable("target.platform").toString();
    baseDirName_ = context.getInstallationDirectory().toString();

    final Path linkFile = Paths.get("user", "links.txt");

    if (!Files.exists(linkFile)) {
      Util.logError(this, "Unable to create links: " + "links.txt file missing");
      return false;
    }

    context.getProgressInterface().setDetailMessage(I_MSG);

    boolean result = true;
    try (BufferedReader reader = Files.newBufferedReader(linkFile, Charset.forName("UTF-8"))) {

      String line = null;

      while ((line = reader.readLine()) != null) {
        // Lines without exactly one arrow are skipped. For example, linux64/bin/tool ->
        // ../lib/tool gives the name linux64/bin/tool, the target ../lib/tool and the platform
        // field linux64.
        String linkDef[] = line.split("->");
        if (linkDef.length == 2) {
          String linkName = linkDef[0].trim();
          // Check the platform field
          if (linkName.substring(0, linkName.indexOf("/")).equals(targetPlatform)) {
            // mkLink is called before the && test, so every matching line is attempted even after
            // an earlier failure. A name with no slash makes substring throw, which the catch
            // below turns into a false result.
            result = mkLink(linkName, linkDef[1].trim()) && result;
          }
        }
      }
    }
    catch (Exception e) {
      // Any exception stops processing the remaining lines.
      Util.log(e);
      return false;
    }

    return result;
  }

  @Override
  public boolean isRollbackSupported() {
    return false;
  }

  @Override
  public void rollback(InstallerContext context) {
  }

  /**
   * Removes the symbolic links created by the install process.
   */
  public boolean uninstall(UninstallerContext context)
  throws UserCanceledException {
    String targetPlatform = context.getCompilerVariable("target.platform").toString();
    baseDirName_ = context.getInstallationDirectory().toString();

    // Reads the copy kept inside the installation rather than the relative user path that install
    // used.
    final Path linkFile = Paths.get(baseDirName_, ".install4j", "user", "links.txt");

    if (!Files.exists(linkFile)) {
      Util.logError(this,
                    "Unable to remove links: " + linkFile.toAbsolutePath().toString() +
                    " file missing");
      return false;
    }

    context.getProgressInterface().setDetailMessage(U_MSG);

    try (BufferedReader reader = Files.newBufferedReader(linkFile, Charset.forName("UTF-8"))) {

      String line = null;

      while ((line = reader.readLine()) != null) {
        String linkDef[] = line.split("->");
        if (linkDef.length == 2) {
          String linkName = linkDef[0].trim();
          // Check the platform field
          if (linkName.substring(0, linkName.indexOf("/")).equals(targetPlatform)) {
            // rmLink reports its own problems, so uninstall still returns true when single links
            // could not be removed.
            rmLink(linkName);
          }
        }
      }
    }
    catch (Exception e) {
      Util.log(e);
      return false;
    }

    return true;
  }

  @Override
  public Properties getPersistentProperties() {
    // Returns an empty set, so no state is persisted for the uninstaller through these properties.
    return new Properties();
  }

  @Override
  public void setPersistentProperties(Properties properties) {
  }
}
