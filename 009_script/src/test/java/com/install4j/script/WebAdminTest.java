package com.install4j.script;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

/** The WebAdmin add-on: payload tarball check (script 295), configuration screen (304, 305, 309), install.sh run (312). */
class WebAdminTest {
    private static final String MANIFEST = "{\"contract_version\": \"1.2\", \"artifact\": {\"extraction_root\": \"webadmin/\"},\n"
        + " \"invocation\": {\"answers_filename\": \"answers.env\", \"command\": \"bash install.sh --non-interactive\"},\n"
        + " \"licenses\": [{\"order\": 2, \"path\": \"LICENSE-2.txt\", \"title\": \"Two\"}, {\"order\": 1, \"path\": \"LICENSE-1.txt\", \"title\": \"One \\u00e9\"}],\n"
        + " \"keys\": [{\"key\": \"BL_PORT\", \"validate_type\": \"regex\", \"validate\": \"^[0-9]+$\", \"default\": \"8444\"},\n"
        + "  {\"key\": \"BL_SERVER_URL\", \"validate_type\": \"regex\", \"validate\": \"^https://[^,]+$\", \"group\": \"deployment_model\"},\n"
        + "  {\"key\": \"BL_SERVER_URLS\", \"validate_type\": \"regex\", \"validate\": \"^https://[^,]+(,https://[^,]+)+$\", \"group\": \"deployment_model\"},\n"
        + "  {\"key\": \"BL_SAME_HOST\", \"validate_type\": \"regex\", \"validate\": \"^1$\", \"group\": \"deployment_model\"}],\n"
        + " \"key_groups\": [{\"name\": \"deployment_model\", \"exit_code_when_unsatisfied\": 14}]}";

    @TempDir
    Path dir;
    private final ScriptRunner runner = new ScriptRunner();
    private final Set<Path> before = staging();

    /** Removes the staging directories that the runs made (the payload check leaves them for the install). */
    @AfterEach
    void removeStaging() throws Exception {
        for (Path made : staging()) {
            if (!before.contains(made)) {
                try (Stream<Path> files = Files.walk(made)) {
                    files.sorted(Comparator.reverseOrder()).forEach(file -> file.toFile().delete());
                }
            }
        }
    }

    @Test
    void theCheckedPayloadIsInstalledWithTheAnswersOfTheScreen() throws Exception {
        assumeTrue("root".equals(System.getProperty("user.name")), "the install takes root ownership of the payload");
        tarball(MANIFEST);
        runner.setting("sys.installationDir=" + dir.resolve("install"));
        assertEquals(true, runner.run(I4jScript_Internal_295.class));
        assertEquals(true, runner.getContext().getVariable("webadmin_prep_ok"));
        assertEquals("One \u00e9", runner.getContext().getVariable("webadmin_license_title_1"));
        assertEquals("8444", runner.getContext().getVariable("webadmin_port"));

        runner.run(I4jScript_Internal_304.class);
        runner.setting("webadmin_server_url=https://bl.example.test:8443");
        assertEquals(true, runner.run(I4jScript_Internal_305.class));
        assertEquals(true, runner.run(I4jScript_Internal_312.class));
        assertEquals("BL_ACCEPT_LICENSE=1\nBL_PORT=8444\nBL_SERVER_URL=https://bl.example.test:8443\n", Files.readString(dir.resolve("answers.copy")));
    }

    @Test
    void aPayloadThatBreaksTheManifestRulesIsRefused() throws Exception {
        runner.setting("sys.installationDir=" + dir.resolve("install"));
        for (String manifest : new String[] {MANIFEST.replace("\"1.2\"", "\"2.0\""), MANIFEST.replace("\"title\": \"Two\"", "\"title\": \"Two\", \"title\": \"x\""),
                MANIFEST.replace("bash install.sh", "bash install.sh;rm"), MANIFEST.replace("LICENSE-2.txt", "../LICENSE-2.txt")}) {
            tarball(manifest);
            runner.setting("installWebAdmin=true");
            assertEquals(true, runner.run(I4jScript_Internal_295.class));
            assertEquals(false, runner.getContext().getVariable("webadmin_prep_ok"), manifest);
            assertEquals(false, runner.getContext().getVariable("installWebAdmin"));
        }
    }

    @Test
    void theScreenChecksPortAndServerUrls() throws Exception {
        runner.setting("webadmin_validate_port=^[0-9]+$");
        runner.setting("webadmin_validate_server_url=^https://[^,]+$");
        runner.setting("webadmin_validate_server_urls=^https://[^,]+(,https://[^,]+)+$");
        runner.setting("webadmin_server_url=https://one.test");
        for (String port : new String[] {"", "0", "65536", "84a4", "99999999999"}) {
            runner.setting("webadmin_port=" + port);
            assertEquals(false, runner.run(I4jScript_Internal_305.class), port);
        }
        runner.setting("webadmin_port=8444");
        for (String url : new String[] {"http://one.test", "https://", "https://one.test,https://two.test", "https://one test"}) {
            runner.setting("webadmin_server_url=" + url);
            assertEquals(false, runner.run(I4jScript_Internal_305.class), url);
        }
        runner.setting("webadmin_deployment_model=Multiple servers");
        for (String url : new String[] {"https://one.test", "http://two.test", "https://two.test", "https://one.test"}) {
            runner.setting("webadmin_server_url_entry=" + url);
            runner.run(I4jScript_Internal_309.class);
        }
        assertEquals("https://one.test,https://two.test", runner.getContext().getVariable("webadmin_server_urls"));
        assertEquals(true, runner.run(I4jScript_Internal_305.class));
        runner.getContext().setVariable("webadmin_server_urls_selected", new int[] {0});
        runner.run(I4jScript_Internal_310.class);
        assertEquals(false, runner.run(I4jScript_Internal_305.class));
    }

    private static Set<Path> staging() {
        try (Stream<Path> files = Files.list(Path.of(System.getProperty("java.io.tmpdir")))) {
            return files.filter(file -> file.getFileName().toString().startsWith("bridgelink-webadmin-")).collect(Collectors.toSet());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void tarball(String manifest) throws Exception {
        Path payload = Files.createDirectories(dir.resolve("build/webadmin"));
        Files.writeString(payload.resolve("install.sh"), "cp answers.env " + dir.resolve("answers.copy") + "\n");
        Files.writeString(payload.resolve("install-manifest.json"), manifest);
        Files.writeString(payload.resolve("LICENSE-1.txt"), "one");
        Files.writeString(payload.resolve("LICENSE-2.txt"), "two");
        Path install = Files.createDirectories(dir.resolve("install"));
        Process tar = new ProcessBuilder("tar", "-czf", install.resolve("BridgeLink-WebAdmin-1.0-install.tar.gz").toString(), "-C", dir.resolve("build").toString(), "webadmin")
            .inheritIO().start();
        assertEquals(0, tar.waitFor());
        assertFalse(Files.exists(dir.resolve("answers.copy")));
    }
}
