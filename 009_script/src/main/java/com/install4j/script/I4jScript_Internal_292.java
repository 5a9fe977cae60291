/*
 * Unpacks each ZIP archive named in the installer variable files_list into an extensions folder
 * under the installation directory, creating that folder when needed. Each entry's canonical path
 * is checked to lie inside that folder before the entry is streamed to a file. The result is false
 * when the variable is not a List, when the folder cannot be created, or when an archive fails to
 * read or write. Paths that do not exist or lack a .zip suffix are skipped. An empty list only
 * makes sure the folder exists and returns true.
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

public class I4jScript_Internal_292 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(final InstallerContext installerContext, final InstallAction thisAction) throws Exception {

        System.out.println("Starting ZIP extraction process...");

        Object filesListObject = installerContext.getVariable("files_list");

        // A null variable also fails instanceof, which gives false.
        if (!(filesListObject instanceof List)) {
            System.out.println("Error: files_list is not a valid List.");
            return false;
        }

        @SuppressWarnings("unchecked")
        List<String> filesList = (List<String>) filesListObject;

        String unzipDir = installerContext.getInstallationDirectory() + File.separator + "extensions";
        File unzipDirFile = new File(unzipDir);

        if (!unzipDirFile.exists()) {
            if (unzipDirFile.mkdirs()) {
                System.out.println("Created directory: " + unzipDir);
            } else {
                System.out.println("Failed to create directory: " + unzipDir);
                return false;
            }
        }

        for (String zipFileName : filesList) {
            File zipFile = new File(zipFileName);

            // The suffix check is case-sensitive, so "data.ZIP" is skipped.
            if (zipFile.exists() && zipFile.getName().endsWith(".zip")) {
                System.out.println("Extracting: " + zipFileName);

                try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile))) {
                    ZipEntry entry;
                    // Computed once per archive and compared against every entry's canonical path.
                    String canonicalDir = unzipDirFile.getCanonicalPath();

                    while ((entry = zipInputStream.getNextEntry()) != null) {
                        File newFile = new File(unzipDir, entry.getName());
                        // Entries must stay inside the target directory.
                        String canonicalEntry = newFile.getCanonicalPath();
                        // The separator suffix stops a sibling folder from matching. With the
                        // target /opt/app/extensions, the path /opt/app/extensions2/a fails the
                        // check. An entry such as "../x" also resolves outside, and the
                        // IOException is caught below, giving false.
                        if (!canonicalEntry.equals(canonicalDir)
                                && !canonicalEntry.startsWith(canonicalDir + File.separator)) {
                            throw new IOException("Entry is outside of the target directory: " + entry.getName());
                        }
                        // Parent folders are created so a nested entry such as lib/a.jar can be
                        // written.
                        new File(newFile.getParent()).mkdirs();

                        if (!entry.isDirectory()) {
                            // An existing file at that path is overwritten.
                            try (FileOutputStream fos = new FileOutputStream(newFile)) {
                                byte[] buffer = new byte[4096];
                                int length;
                                // read returns -1 at the end of the current entry, which ends the
                                // copy loop.
                                while ((length = zipInputStream.read(buffer)) > 0) {
                                    fos.write(buffer, 0, length);
                                }
                            }
                        }
                        zipInputStream.closeEntry();
                    }
                } catch (IOException e) {
                    System.out.println("Error extracting " + zipFileName + ": " + e.getMessage());
                    // Stops at the first failing archive. Files already written from earlier
                    // archives or earlier entries stay in place.
                    return false;
                }
            } else {
                // A skipped path does not change the result.
                System.out.println("Skipping non-existent or invalid ZIP file: " + zipFileName);
            }
        }

        System.out.println("ZIP extraction completed.");
        return true;
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
