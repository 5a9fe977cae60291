package launchers;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The generated launcher mains of 180 to 217 (classes in the package install4j) hand their start to UnixLauncher.start. */
class LauncherHandOverTest {

    @Test
    void everyLauncherHandsItsMainClassToTheLauncherRuntime() throws Exception {
        List<String> launchers = launcherClasses();
        assertEquals(38, launchers.size(), launchers.toString());
        PrintStream out = System.out;
        for (String launcher : launchers) {
            System.clearProperty("install4j.launcherId");
            ByteArrayOutputStream printed = new ByteArrayOutputStream();
            System.setOut(new PrintStream(printed, true));
            try {
                Class.forName(launcher).getMethod("main", String[].class).invoke(null, (Object) new String[] {"--arg"});
            } finally {
                System.setOut(out);
            }
            // none of the applications is on this class path (the loaders of 214 to 216 are optional dependencies of theirs)
            assertTrue(printed.toString().matches("Launcher [0-9a-f]+: main class [\\w.]+ is not installed\\R"), launcher + ": " + printed);
            assertNotNull(System.getProperty("install4j.launcherId"), launcher);
        }
    }

    /** README: ./run 214_loader install4j.org.springframework.boot.loader.JarLauncher (215, 216 alike). */
    @Test
    void theSpringBootLoaderStartsWhenItsJarIsOnTheClassPath() throws Exception {
        String[][] runs = {{"214_loader", "install4j.org.springframework.boot.loader.JarLauncher", "org.springframework.boot.loader.JarLauncher"},
            {"215_launch", "install4j.org.springframework.boot.loader.launch.JarLauncher1857741800", "org.springframework.boot.loader.launch.JarLauncher"},
            {"216_launch", "install4j.org.springframework.boot.loader.launch.JarLauncher3733946322", "org.springframework.boot.loader.launch.JarLauncher"}};
        for (String[] run : runs) {
            Process process = new ProcessBuilder(Path.of("..", "run").toString(), run[0], run[1]).redirectErrorStream(true).start();
            String printed = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(process.waitFor(60, TimeUnit.SECONDS));
            assertTrue(printed.contains(": starting " + run[2] + "\n"), printed);
            // the loader looks for the application in the jar it was loaded from; the plain loader jar names none
            assertTrue(printed.contains("at " + run[2] + ".main") && printed.contains("No 'Start-Class' manifest entry"), printed);
        }
    }

    private static List<String> launcherClasses() throws Exception {
        List<String> classes = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path path = Path.of(entry);
            if (Files.isDirectory(path.resolve("install4j"))) {
                try (Stream<Path> files = Files.walk(path.resolve("install4j"))) {
                    files.map(file -> path.relativize(file).toString()).forEach(classes::add);
                }
            } else if (entry.endsWith(".jar")) {
                try (ZipFile jar = new ZipFile(entry)) {
                    Collections.list(jar.entries()).stream().map(ZipEntry::getName).filter(name -> name.startsWith("install4j/")).forEach(classes::add);
                }
            }
        }
        return classes.stream().filter(name -> name.endsWith(".class") && !name.contains("$"))
            .map(name -> name.substring(0, name.length() - 6).replace(File.separatorChar, '.').replace('/', '.')).sorted().toList();
    }
}
