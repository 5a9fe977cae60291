/*
 * Removes JNDI-related classes from the log4j copies bundled with a TopSpin installation, run as a
 * command-line tool. main reads the required -d/--dir option and asks the TopSpin launcher for its
 * version. It then passes the installation path to patchKnownLog4JCoreJars, which lists fixed
 * class entries for each of three jars and hands each jar to removeFileFromJar. That method opens
 * the jar as a zip file system and deletes the entries in place. Finally main removes folders
 * named backup-ts-* from the system temp directory, whether or not patching succeeded.
 */
package de.lorneno.bio.topspin.log4shell.patch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.io.FileUtils;

public class TopSpinLog4ShellPatch {

    private static final String LOG4J_CORE_FILENAME = "log4j-core-2.7.jar";
    private static final String BSMSSERVER_FILENAME = "bsmsserver.jar";
    private static final String JMOL_FILENAME = "Jmol.jar";
    private static final String PATCH_COMMAND = "ts-log4shell-patch";
    private static final String TS_HOME_OPTION = "d"; 
    private static final String TS_HOME_OPTION_LONG = "dir"; 
    /**
     * Read once when the class loads; deleteBackupJars searches this directory for backup folders.
     */
    private static final String TEMP_DIR = System.getProperty("java.io.tmpdir");

    private static Options buildOptions() {

        Options options = new Options();

        // Define CLI option for the TopSpin installation dir
        Option tsHomeOption = new Option(TS_HOME_OPTION, TS_HOME_OPTION_LONG, true, "TopSpin installation directory");
        // Exactly one value is accepted. Because the option is also required, parse throws a
        // ParseException when -d is missing, and main answers that with the usage text and exit
        // code 1.
        tsHomeOption.setArgs(1);
        tsHomeOption.setArgName("topspinDir");
        tsHomeOption.setRequired(true);

        options.addOption(tsHomeOption);

        return options;
    }

    public static void main(String[] args) throws IOException {

        Options options = buildOptions();

        Path tsHome = null;
        
        try {
            CommandLine commandLine = new DefaultParser().parse(options, args);
            // getOptionValue cannot return null here, since parse only succeeds when the required
            // -d was given. System.exit in the catch stops tsHome from being used as null below.
            tsHome = Paths.get(commandLine.getOptionValue(TS_HOME_OPTION));
        } catch (ParseException e) {
            HelpFormatter formatter = new HelpFormatter();
            formatter.printHelp(PATCH_COMMAND, options);
            System.exit(1);
        }

        // Throws IllegalStateException when the launcher is missing, which ends the program before
        // any jar is touched or any backup is deleted.
        String version = getTopSpinVersion(tsHome);
        if (!checkTopSpinVersionNeedsPatch(version)) {
            System.out.println("No patch needed for TopSpin " + version + " at " + tsHome + ".");
            return;
        }
        System.out.println("Trying to patch TopSpin " + version + " at " + tsHome + " ...");
        // An IOException from any jar stops the remaining jars but is only reported, not rethrown,
        // so the backup cleanup below still runs.
        try {
            patchKnownLog4JCoreJars(tsHome, version);
            System.out.println("Patch applied successfully.");
        } catch (IOException e) {
            System.out.println("There was an error applying the patch: " + e.getMessage());
            e.printStackTrace();
        }
        System.out.println("Deleting old backup jars...");
        deleteBackupJars();

    }

    /**
     * Get the installed TopSpin version.
     * @param tsHome The TopSpin base directory.
     * @return String describing the installed TopSpin version.
     * @throws IOException
     */
    private static String getTopSpinVersion(Path tsHome) throws IOException {
        // On Windows the launcher is topspin.cmd, elsewhere the bare topspin script; both sit
        // directly under the installation directory.
        final Path tsHomePath = tsHome.resolve("topspin" + (isWindows() ? ".cmd" : ""));
        if (!Files.exists(tsHomePath)) {
            System.err.println("No TopSpin executable found in " + tsHome + ". Please check the given path.");
            throw new IllegalStateException();
        }
        final Process versionProcess = new ProcessBuilder(tsHomePath.toAbsolutePath().toString(), "-v").start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(versionProcess.getInputStream()))) {
            // Only the first line of output is taken as the version. If the launcher prints
            // nothing, readLine returns null and main prints "null". The process is not waited
            // for.
            return reader.readLine();
        }
    }

    /**
     * Check if we know the installed TopSpin version and have some patches available.
     * @param version String describing installed TopSpin version.
     * @return Flag if its already known that we have some patches available for this TopSpin version.
     */
    private static boolean checkTopSpinVersionNeedsPatch(String version) {
        // for now, any version needs the patch
        return true;
    }

    /**
     * Deletes the previously created backup jar folders.
     */
    private static void deleteBackupJars() {
        // The glob matches entry names in the temp directory itself, not in its subfolders. A
        // failure on one directory is logged, and the loop moves on to the next one.
        try (DirectoryStream<Path> backups = Files.newDirectoryStream(Paths.get(TEMP_DIR), "backup-ts-*")) {
            backups.forEach(dir -> {
                try {
                    FileUtils.deleteDirectory(dir.toFile());
                } catch (IOException e) {
                    System.out.println("Could not delete old backup directory " + dir);
                }
            });
        } catch (IOException e) {
            System.out.println("WARNING: Cannot delete old backups of already applied patches. Please delete manually.");
        }
    }

    private static void patchKnownLog4JCoreJars(Path tsHome, String version) throws IOException {

        // Jars are handled in a fixed order: log4j-core, bsmsserver, then Jmol. A missing jar is
        // skipped inside removeFileFromJar, while an error opening a jar aborts the jars after it.
        Path classesLib = tsHome.resolve("classes").resolve("lib");
        Path log4jCore = classesLib.resolve(LOG4J_CORE_FILENAME);
        List<String> filesToDeleteLog4jCore = new ArrayList<>();
        // Both log4j lists name the same four entries: JndiManager, its two nested classes, and
        // JndiLookup. Entries absent from a jar are tolerated one by one.
        filesToDeleteLog4jCore.add("org/apache/logging/log4j/core/net/JndiManager$1.class");
        filesToDeleteLog4jCore.add("org/apache/logging/log4j/core/net/JndiManager$JndiManagerFactory.class");
        filesToDeleteLog4jCore.add("org/apache/logging/log4j/core/net/JndiManager.class");
        filesToDeleteLog4jCore.add("org/apache/logging/log4j/core/lookup/JndiLookup.class");
        System.out.println("Modifying " + log4jCore + " ...");
        removeFileFromJar(log4jCore, filesToDeleteLog4jCore);

        Path classesBin = tsHome.resolve("classes").resolve("binary").resolve("bsms");
        Path bsmsserverJar = classesBin.resolve(BSMSSERVER_FILENAME);
        List<String> filesToDeleteBsMsServer = new ArrayList<>();
        filesToDeleteBsMsServer.add("org/apache/logging/log4j/core/net/JndiManager$1.class");
        filesToDeleteBsMsServer.add("org/apache/logging/log4j/core/net/JndiManager$JndiManagerFactory.class");
        filesToDeleteBsMsServer.add("org/apache/logging/log4j/core/net/JndiManager.class");
        filesToDeleteBsMsServer.add("org/apache/logging/log4j/core/lookup/JndiLookup.class");
        System.out.println("Modifying " + bsmsserverJar + " ...");
        removeFileFromJar(bsmsserverJar, filesToDeleteBsMsServer);

        // additionally remove the Jmol class 'SocketNode'
        Path jmolFolder = tsHome.resolve("jmol");
        Path jmolJar = jmolFolder.resolve(JMOL_FILENAME);
        List<String> filesToDeleteJmol = new ArrayList<>();
        filesToDeleteJmol.add("org/apache/log4j/net/SocketNode.class");
        System.out.println("Modifying " + jmolJar + " ...");
        removeFileFromJar(jmolJar, filesToDeleteJmol);

    }

    static void removeFileFromJar(Path fileToPatch, List<String> filesToRemove) throws IOException {

        // This check comes first because, with create set to false, the zip provider will not make
        // a new jar and newFileSystem would fail on a missing path.
        if (Files.notExists(fileToPatch)) {
            System.out.println("File " + fileToPatch + " does not exist in this TopSpin installation. Nothing to do");
            return;
        }

        // open the existing jar as a zip file system without creating a new one
        final Map<String, String> zipProperties = new HashMap<>();
        zipProperties.put("create", "false");

        System.out.println("Try to read jar file: " + fileToPatch);
        URI zipUri = URI.create("jar:" + fileToPatch.toUri().toString());

        // Deletions happen inside the zip file system and are written back to the jar when
        // try-with-resources closes it. If that write fails, the IOException reaches the caller.
        try (FileSystem zipfs = FileSystems.newFileSystem(zipUri, zipProperties)) {
            filesToRemove.stream().forEach(file -> {
                Path pathInZipfile = zipfs.getPath(file);
                try {
                    // Throws NoSuchFileException when the entry is absent. That and any other
                    // IOException are caught per entry, so the remaining names are still tried.
                    Files.delete(pathInZipfile);
                    System.out.println("File " + pathInZipfile.toUri() + " successfully removed");
                } catch (IOException e) {
                    System.out.println("No " + pathInZipfile.toUri() + " in fileToPatch. Ignoring.");
                }
            });
        }
    }

    private static boolean isWindows() { 
        // A case-insensitive substring test, so values such as "Windows 10" or "Windows Server
        // 2019" both match.
        return (System.getProperty("os.name").toLowerCase().contains("windows")); 
    }

}
