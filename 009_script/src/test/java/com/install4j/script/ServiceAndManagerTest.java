package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The scripts that call OS tools by name run in a runner whose PATH starts with fake tools (none of this machine's services is touched). */
class ServiceAndManagerTest {
    @TempDir
    Path dir;

    @Test
    void theServiceLogonAccountPreselectsACustomAccount() throws Exception {
        tool("sc", "echo '[SC] QueryServiceConfig SUCCESS'; echo '        SERVICE_START_NAME : .\\svcuser'");
        String printed = runner(I4jScript_Internal_257.class);
        assertTrue(printed.contains("variable service_account_type = Custom account..."), printed);
        assertTrue(printed.contains("variable service_account_user = .\\svcuser"), printed);
    }

    @Test
    void theManagerIsStoppedAndOldLibrariesRemoved() throws Exception {
        tool("pkill", "echo \"$@\" > " + dir.resolve("pkill.args"));
        Path install = dir.resolve("install");
        Files.createDirectories(install.resolve("manager-lib/sub"));
        Files.writeString(install.resolve("manager-lib/sub/old.jar"), "x");
        Files.createDirectories(install.resolve("conf"));
        String printed = runner(I4jScript_Internal_279.class, "sys.installationDir=" + install);
        assertTrue(printed.contains("result: true"), printed);
        assertEquals("-f blmanager\n", Files.readString(dir.resolve("pkill.args")));
        assertFalse(Files.exists(install.resolve("manager-lib")));
        assertTrue(Files.isDirectory(install.resolve("conf")));
    }

    private void tool(String name, String body) throws Exception {
        Path tool = Files.createDirectories(dir.resolve("bin")).resolve(name);
        Files.writeString(tool, "#!/bin/sh\n" + body + "\n");
        assertTrue(tool.toFile().setExecutable(true));
    }

    private String runner(Class<?> script, String... settings) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), ScriptRunner.class.getName(), script.getName()));
        command.addAll(List.of(settings));
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        builder.environment().put("PATH", dir.resolve("bin") + File.pathSeparator + System.getenv("PATH"));
        Process process = builder.start();
        String printed = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        return printed;
    }
}
