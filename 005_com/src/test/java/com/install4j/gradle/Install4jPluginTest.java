package com.install4j.gradle;

import org.gradle.api.Project;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** The plugin applied by its id to a Gradle project (ProjectBuilder); the task's command line comes from the extension. */
class Install4jPluginTest {
    @Test
    void taskCommandLineFromExtension(@TempDir File dir) {
        Project project = ProjectBuilder.builder().withProjectDir(dir).withGradleUserHomeDir(new File(dir, "gradle-home")).build();
        project.getPluginManager().apply("com.install4j.gradle");
        Install4jExtension extension = project.getExtensions().getByType(Install4jExtension.class);
        Install4jTask task = (Install4jTask) project.getTasks().getByName("install4j");
        File installDir = new File(dir, "install4j");
        File projectFile = new File(dir, "app.install4j");
        extension.getInstallDir().set(installDir);
        task.getProjectFile().set(projectFile);
        String compiler = new File(installDir, "bin/compiler").getPath();

        // defaults: no options, empty lists included
        assertEquals(List.of(compiler, "-J-Dinstall4j.inhibitPercentageDisplay=true", projectFile.getPath()), task.createCommandLine());

        extension.getMediaTypes().add("windows");
        extension.getFaster().set(true);
        task.getBuildIds().addAll("12", "34");
        assertEquals(List.of(compiler, "-J-Dinstall4j.inhibitPercentageDisplay=true", "--faster", "--build-ids=12,34",
                "--media-types=windows", projectFile.getPath()), task.createCommandLine());
    }
}
