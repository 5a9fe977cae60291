package com.soltevia;

import com.install4j.api.Util;
import com.install4j.api.actions.AbstractInstallOrUninstallAction;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.UserCanceledException;

import java.io.File;

/**
 * On Windows targets, this records the program group directory in the response file. On uninstall,
 * it removes that directory if it was left empty.
 */
public final class ProgramGroupChecker extends AbstractInstallOrUninstallAction
{
  @Override
  public void init(Context context) {
    // do nothing
  }

  public boolean install(InstallerContext context)
  throws UserCanceledException {
    String platformValue = context.getCompilerVariable("target.platform");
    // Any target.platform value starting with "win" counts as Windows. A null value skips
    // registration.
    if (platformValue != null && platformValue.toString().startsWith("win")) {
      context.registerResponseFileVariable("sys.programGroupDir");
    }
    return true;
  }

  public boolean isRollbackSupported() {
    return false;
  }
  public void rollback(InstallerContext context) {
  }

  public boolean uninstall(UninstallerContext context)
  throws UserCanceledException {
    // Empty directories are left behind if all of their contents are deleted
    // so we will clean up those directories here.
    Object groupDirObj = context.getVariable("sys.programGroupDir");
    if (groupDirObj != null) {
      // Verify the directory's still empty and then delete it
      File dir = new File (groupDirObj.toString());

      if (dir.isDirectory()) {
        // Do not delete this directory if it still contains any files or
        // subdirectories
        File children[] = dir.listFiles();
        // listFiles returns null on an I/O error, and in that case the directory is kept. Only an
        // existing, empty directory is deleted.
        if (children != null && children.length == 0) {
          try {
            // The result of delete is not checked, and uninstall always returns true.
            dir.delete();
          }
          catch (Exception e) {
            // Log the failure and carry on with the uninstall.
            Util.log(e);
          }
        }
      }
    }

    return true;
  }
}
