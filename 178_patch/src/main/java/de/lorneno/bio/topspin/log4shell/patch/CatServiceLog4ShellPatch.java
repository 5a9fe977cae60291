/*
 * Removes the log4j-core jars nested under BOOT-INF/lib in the first cat*.jar found below a fixed
 * Windows service folder. If sc reports the audit trail service as RUNNING, it is stopped first,
 * and it is started again afterward. main checks the OS, runs the patch, then deletes the
 * backup-cat folder in the temp directory, even after a caught IOException or
 * InterruptedException. The commands run through cmd.exe and sc, so stopping and starting the
 * service needs Windows and rights to control services.
 */
package de.lorneno.bio.topspin.log4shell.patch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.io.FileUtils;

public class CatServiceLog4ShellPatch {

	private static final String CAT_SERVICE_NAME = "Bruker_Central_Audit_Trail";
	private static final String TEMP_DIR = System.getProperty("java.io.tmpdir");


	public static void main(String[] args) throws IOException {
		System.out.println("Trying to patch CENTRAL_AUDIT_TRAIL_SERVICE ...");
		try {
			if (!isWindows()) {
				System.out.println("Only windows is supported! Aborting...");
				// Exiting here also skips the backup cleanup at the end of main.
				System.exit(1);
			}
			patchKnownLog4JCoreJars();
			System.out.println("Patch applied successfully.");
		} catch (IOException | InterruptedException e) {
			System.out.println("There was an error applying the patch: " + e.getMessage());
			e.printStackTrace();
		}
		System.out.println("Deleting old backup jars...");
		deleteBackupJars();
	}

	private static void deleteBackupJars() {
		// The folder lives under java.io.tmpdir; if it is missing, nothing happens and nothing is
		// reported.
		Path backupDir = Paths.get(TEMP_DIR, "backup-cat");
		try {
			if (Files.isDirectory(backupDir)) {
				FileUtils.deleteDirectory(backupDir.toFile());
			}
		} catch (IOException e) {
			System.out.println("WARNING: Cannot delete old backups of already applied patches in "+backupDir + ". Please delete manually.");
		}
	}

	private static void patchKnownLog4JCoreJars() throws IOException, InterruptedException {
		Path catFolder = Paths.get("C:/Bruker/Services/Cat-Service/cat");
		List<Path> catJars;
		try (Stream<Path> walk = Files.walk(catFolder)) {
			// The walk is recursive, so nested jars match too; for example, cat/lib/Catalog.jar
			// passes because the lowercased file name starts with "cat".
			catJars = walk.filter(
				p -> p.toString().endsWith(".jar") && p.getFileName().toString().toLowerCase().startsWith("cat")
				).collect(Collectors.toList());
		}

		if (catJars == null || catJars.size() == 0) {
			System.err.println("No patchable file found! Aborting...");
			throw new IOException("No cat*.jar file found!");
		}

		// Only the first match is patched, and walk order depends on the file system. Walked paths
		// already start with the absolute catFolder, so resolve returns them unchanged.
		Path catJar = catFolder.resolve(catJars.get(0));
		System.out.println("Found patchable file: " + catJar.toString());
		System.out.println("Modifying " + catJar + " ...");
		// stop the cat service
		System.out.println("Stop the " + CAT_SERVICE_NAME + "...");
		boolean isServiceRunning = checkIfServiceRunning(CAT_SERVICE_NAME);
		System.out.println(CAT_SERVICE_NAME + " is running : "+isServiceRunning);

		// net stop is tried only when the service reported RUNNING; a failed stop aborts before
		// the jar is touched.
		if (isServiceRunning && !execCommand("cmd.exe", "/c", "net", "stop", "\""+CAT_SERVICE_NAME+"\"")) {
			System.out.println("Error stopping the " + CAT_SERVICE_NAME + " Service! Please run this with Administrator rights! Aborting...");
			throw new IOException("Error stopping the " + CAT_SERVICE_NAME + " service!");
		}

		removeFileFromJar(catJar);

		// A failed start is only reported, so the "Restarted" message below still prints.
		if(!execCommand("cmd.exe", "/c", "net", "start", "\"" +CAT_SERVICE_NAME + "\"")) {
			System.out.println("Error starting the " + CAT_SERVICE_NAME + " Service! Please start it manually or restart the computer.");
		}
		System.out.println("Restarted the " + CAT_SERVICE_NAME + " service.");
	}

	private static boolean execCommand(String... args) {
		try {
			// Merging stderr into stdout lets a single reader drain all output before waitFor, so
			// the child cannot block on a second, unread pipe.
			Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))
			) {
				String output = reader.lines().collect(Collectors.joining("\n"));
				System.out.println(output);
			}
			process.waitFor();
			// Returns true only for exit code 0; any IOException or InterruptedException falls
			// through to false.
			return process.exitValue() == 0;
		} catch (IOException | InterruptedException e) {
			e.printStackTrace();
		}
		return false;
	}

	private static boolean checkIfServiceRunning(String serviceName) {
		try {
			// The service name is passed unquoted inside a single command string; the first output
			// line containing RUNNING returns true.
			Process process = Runtime.getRuntime().exec("sc query "+serviceName);
			Scanner reader = new Scanner(process.getInputStream(), "UTF-8");
			try {
				while (reader.hasNextLine()) {
					if (reader.nextLine().contains("RUNNING")) {
						return true;
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	private static void removeFileFromJar(Path fileToPatch) throws IOException {
		Map<String, String> zipProperties = new HashMap<>();
		zipProperties.put("create", "false");
		// Turns a path such as C:\x\cat.jar into jar:file:/C:/x/cat.jar; with "create" set to
		// false, the jar must already exist.
		String pathToJar = "jar:file:/" + fileToPatch.toString().replace("\\", "/");
		System.out.println("Try to read jar file: " + pathToJar);
		URI zipUri = URI.create(pathToJar);
		try (FileSystem zipFileSystem = FileSystems.newFileSystem(zipUri, zipProperties)) {
			// Deletions inside the zip file system are written back to the jar when the
			// try-with-resources closes it.
			Files.walk(zipFileSystem.getPath("BOOT-INF/lib/"))
					.filter(file -> file.getFileName().toString().startsWith("log4j-core-"))
					.forEach(
							file -> {
								System.out.println("Found file " + file.toString());
								try {
									Files.delete(file);
									System.out.println("File " + file.toUri() + " successfully removed");
								} catch (IOException e) {
									// Any delete failure is logged as if the file were absent, and
									// the walk continues.
									System.out.println("No " + file.toUri() + " in fileToPatch. Ignoring.");
								}
							}
					);
		}
	}

	private static boolean isWindows() {
		return System.getProperty("os.name").toLowerCase().contains("windows");
	}

}
