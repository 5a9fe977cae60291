package com.soltevia;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SolteviaActionsTest {
    @TempDir
    Path dir;

    /** The activation tool (made here; the activation server is outside) prints a licence larger than a pipe holds. */
    @Test
    void theActivationToolsOutputIsSavedAsANewLicenceFile() throws Exception {
        Path tool = Files.createDirectories(dir.resolve("linux")).resolve("pointwise_activate");
        Files.writeString(tool, "#!/bin/sh\n[ \"$4\" = refused ] && { echo 'key not accepted' >&2; exit 1; }\n"
            + "echo \"LICENSE $2 $4\"\nhead -c 200000 /dev/zero | tr '\\0' x\necho\n");
        assertTrue(tool.toFile().setExecutable(true));
        Path licences = Files.createDirectories(dir.resolve("licences"));
        ScriptRunner runner = new ScriptRunner();
        runner.setting("sys.installationDir=" + dir);
        runner.setting("compiler:target.platform=linux");
        runner.setting("licenseDir=" + licences);
        runner.setting("activationKey=1234567890123456");
        runner.setting("activationURL=https://activation.test/activate");
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
            assertEquals(true, runner.run(LicenseActivator.class));
            assertEquals(true, runner.run(LicenseActivator.class));
        });
        assertTrue(Files.readString(licences.resolve("pointwise_license.lic")).startsWith("LICENSE 1234-5678-9012-3456 https://activation.test/activate\nxxx"));
        assertTrue(Files.exists(licences.resolve("pointwise_license1.lic")));

        runner.setting("activationURL=refused");
        assertEquals(false, runner.run(LicenseActivator.class));
        assertEquals("License activation failed: key not accepted\n", runner.getContext().getVariable("activationErrorMessage"));
        runner.setting("activationKey=1234-5678-9012-345");
        assertEquals(false, runner.run(LicenseActivator.class));
        assertEquals("Invalid license key.", runner.getContext().getVariable("activationErrorMessage"));
    }

    @Test
    void theLicencePdfIsCopiedToTheChosenPath() throws Exception {
        Files.writeString(Files.createDirectories(dir.resolve("user")).resolve("Pointwise_RightToUse_License.pdf"), "%PDF-1.4");
        String printed = runIn(dir, "--unattended", SaveLicense.class.getName(), "saveLicensePath=" + dir.resolve("saved.pdf"));
        assertTrue(printed.contains("result: true"), printed);
        assertEquals("%PDF-1.4", Files.readString(dir.resolve("saved.pdf")));
    }

    /** Install reads the installer's user/links.txt (working directory), uninstall the copy in .install4j/user. */
    @Test
    void linksOfThePlatformAreCreatedAndRemoved() throws Exception {
        String links = "linux/bin/tool -> ../lib/tool\nwindows/bin/tool -> ..\\lib\\tool.exe\n";
        Files.writeString(Files.createDirectories(dir.resolve("user")).resolve("links.txt"), links);
        Path install = dir.resolve("install");
        Files.writeString(Files.createDirectories(install.resolve(".install4j/user")).resolve("links.txt"), links);
        Files.createDirectories(install.resolve("linux/bin"));
        Files.createDirectories(install.resolve("windows/bin"));

        runIn(dir, SymLinker.class.getName(), "sys.installationDir=" + install, "compiler:target.platform=linux");
        assertEquals(Path.of("../lib/tool"), Files.readSymbolicLink(install.resolve("linux/bin/tool")));
        assertFalse(Files.exists(install.resolve("windows/bin/tool"), LinkOption.NOFOLLOW_LINKS));

        String printed = runIn(install, "--uninstall", SymLinker.class.getName(), "sys.installationDir=" + install, "compiler:target.platform=linux");
        assertTrue(printed.contains("result: true"), printed);
        assertFalse(Files.exists(install.resolve("linux/bin/tool"), LinkOption.NOFOLLOW_LINKS));
    }

    @Test
    void aLinkToADirectoryIsKeptOnReinstall() throws Exception {
        Files.writeString(Files.createDirectories(dir.resolve("user")).resolve("links.txt"), "linux/current -> shared\n");
        Path install = dir.resolve("install");
        Files.createDirectories(install.resolve("linux/shared"));
        String[] arguments = {SymLinker.class.getName(), "sys.installationDir=" + install, "compiler:target.platform=linux"};

        runIn(dir, arguments);
        String printed = runIn(dir, arguments);
        assertTrue(printed.contains("result: true"), printed);
        assertEquals(Path.of("shared"), Files.readSymbolicLink(install.resolve("linux/current")));
    }

    @Test
    void anEmptyProgramGroupIsRemovedOnUninstall() throws Exception {
        Path group = Files.createDirectories(dir.resolve("group"));
        Path kept = Files.createDirectories(dir.resolve("kept"));
        Files.writeString(kept.resolve("readme.txt"), "x");
        ScriptRunner runner = new ScriptRunner();
        runner.setting("compiler:target.platform=windows-x64");
        assertEquals(true, runner.run(ProgramGroupChecker.class));
        for (Path folder : new Path[] {group, kept}) {
            runner.setting("sys.programGroupDir=" + folder);
            assertTrue(new ProgramGroupChecker().uninstall(runner.getContext()));
        }
        assertFalse(Files.exists(group));
        assertTrue(Files.exists(kept.resolve("readme.txt")));
    }

    /** Runs the runner in a JVM whose working directory is the installer's. */
    private static String runIn(Path workingDir, String... arguments) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-Djava.awt.headless=true", "-cp", System.getProperty("java.class.path"), ScriptRunner.class.getName()));
        command.addAll(List.of(arguments));
        Process process = new ProcessBuilder(command).directory(workingDir.toFile()).redirectErrorStream(true).start();
        String printed = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        return printed;
    }
}
