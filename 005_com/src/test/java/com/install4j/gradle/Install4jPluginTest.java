package com.install4j.gradle;

import org.gradle.api.Plugin;
import org.gradle.api.Project;
import org.gradle.api.plugins.ExtensionContainer;
import org.gradle.api.tasks.TaskContainer;
import org.junit.jupiter.api.Test;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Gradle itself does not run here: the plugin is applied to a project that records what it registers. */
class Install4jPluginTest {
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, List<String> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getName().equals("create")) {
                calls.add(type.getSimpleName() + " " + args[0] + " " + ((Class<?>) args[1]).getSimpleName());
            }
            return null;
        });
    }

    @Test
    void descriptorPluginRegistersExtensionBeforeTask() throws Exception {
        Properties descriptor = new Properties();
        try (InputStream in = getClass().getResourceAsStream("/META-INF/gradle-plugins/com.install4j.gradle.properties")) {
            descriptor.load(in);
        }
        Plugin<Project> plugin = (Plugin<Project>) Class.forName(descriptor.getProperty("implementation-class")).getDeclaredConstructor().newInstance();

        List<String> calls = new ArrayList<>();
        ExtensionContainer extensions = recorder(ExtensionContainer.class, calls);
        TaskContainer tasks = recorder(TaskContainer.class, calls);
        Project project = (Project) Proxy.newProxyInstance(Project.class.getClassLoader(), new Class<?>[] {Project.class},
                (proxy, method, args) -> switch (method.getName()) {
                    case "getExtensions" -> extensions;
                    case "getTasks" -> tasks;
                    default -> throw new UnsupportedOperationException(method.getName());
                });
        plugin.apply(project);
        assertEquals(List.of("ExtensionContainer install4j Install4jExtension", "TaskContainer install4j Install4jTask"), calls);
    }
}
