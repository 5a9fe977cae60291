/*
 * Restores configuration files and data folders from a backup directory into the installation
 * directory during an installer action. The evaluate entry point unpacks the installer context and
 * action from its argument array, runs the restore and wraps the boolean result. A local helper
 * class copies single files, whole folder trees and files matched by a name pattern, and it skips
 * any source that does not exist. Any exception stops the restore, stores the stack trace in an
 * installer variable, shows it to the user and yields false.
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

    private boolean eval(InstallerContext installerContext, InstallAction installAction) throws Exception {
        try {
            // Local helper. The copy method picks a recursive folder copy or a single file copy
            // depending on what the source path is.
            class Copier {
                public void copy(Path src, Path dstDir) throws IOException {
                    if (Files.isDirectory(src)) {
                        copyDirectory(src, dstDir);
                    } else
                        copyFile(src, dstDir);
                }

                /**
                 * A missing source is skipped without error. The target is dstDir plus the
                 * source's file name, and an existing file there is overwritten. Files.copy does
                 * not create dstDir, so that folder must already exist.
                 */
                public void copyFile(Path src, Path dstDir) throws IOException {
                    if (Files.exists(src)) {
                        Files.copy(src, dstDir.resolve(src.getFileName().toString()), StandardCopyOption.REPLACE_EXISTING);
                    }
                }

                /**
                 * The pattern must match the whole file name because String.matches is used, so
                 * ".*\\.vmoptions" matches "a.vmoptions" but not "a.vmoptions.bak". Only regular
                 * files directly inside dir are copied, with no recursion.
                 */
                public void copyFiles(Path dir, String pattern, Path dstDir) throws IOException {
                    if (Files.exists(dir)) {
                        try (DirectoryStream<Path> dirStream = Files.newDirectoryStream(dir)) {
                            for (Path p : dirStream) {
                                if (p.getFileName().toString().matches(pattern)) {
                                    if (Files.isRegularFile(p)) {
                                        copyFile(p, dstDir);
                                    }
                                }
                            }
                        }
                    }
                }

                /**
                 * The target folder is dstDir plus the source folder's name, and it is created
                 * before the source is checked. So a missing backup/logs still leaves an empty
                 * install/logs behind.
                 */
                public void copyDirectory(Path src, Path dstDir) throws IOException {
                    final Path targetFolder = dstDir.resolve(src.getFileName().toString());
                    Files.createDirectories(targetFolder);
                    if (Files.isDirectory(src)) {
                        try (DirectoryStream<Path> dirStream = Files.newDirectoryStream(src)) {
                            for (Path p : dirStream) {
                                // Recursing through copy recreates nested folders under
                                // targetFolder and copies the files inside them.
                                copy(p, targetFolder);
                            }
                        }
                    }
                }
            }

            Path installDir = installerContext.getInstallationDirectory().toPath();
            // If dir.backup is unset, toString throws. The catch block handles it and the method
            // returns false.
            Path backupDir = Paths.get(installerContext.getVariable("dir.backup").toString());

            Copier copier = new Copier();
            // Each file is tried in the backup root first and then under etc/. The etc/ copy runs
            // second, so it wins when both exist.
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
            copier.copyFile(backupDir.resolve("etc/usages.properties"), installDir.resolve("etc"));

            // Folder copies keep their own name, so backup/data becomes installDir/data.
            copier.copyDirectory(backupDir.resolve("data"), installDir);

            Path libsBackup = backupDir.resolve("libs");
            Path libsInstallDir = installDir.resolve("libs");
            copier.copyDirectory(libsBackup.resolve("actions"), libsInstallDir);
            copier.copyDirectory(libsBackup.resolve("ext"), libsInstallDir);
            copier.copyDirectory(libsBackup.resolve("jdbc"), libsInstallDir);

            copier.copyDirectory(backupDir.resolve("logs"), installDir);

            copier.copyDirectory(backupDir.resolve("reports"), installDir);

            copier.copyDirectory(backupDir.resolve("users"), installDir);

            Path varBackup = backupDir.resolve("var");
            Path varInstallDir = installDir.resolve("var");
            copier.copyDirectory(varBackup.resolve("as2"), varInstallDir);
            copier.copyDirectory(varBackup.resolve("oftp"), varInstallDir);
            copier.copyDirectory(varBackup.resolve("log-search"), varInstallDir);

            // The logo is restored only when the restoreWebResources installer variable is true.
            if (installerContext.getBooleanVariable("restoreWebResources")) {
                copier.copyFile(backupDir.resolve("http/img/logo.gif"), installDir.resolve("webapp/filetransfer/img"));
            }

            // JVM option files are taken from the top level of the backup and copied to the root
            // of the installation.
            copier.copyFiles(backupDir, ".*\\.vmoptions", installDir);

            return true;
        } catch (Exception e) {
            // The full stack trace is stored so later installer steps can read the reason the
            // restore failed.
            String msg = I4jScript_Internal_0.stackTraceOf(e);
            installerContext.setVariable("mode.upgrade.restorationError", msg);
            Util.showErrorMessage(msg);
            return false;
        }
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // args[0] is expected to be the installer context and args[1] the action. The boolean
        // result is wrapped into an Object.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }

}
