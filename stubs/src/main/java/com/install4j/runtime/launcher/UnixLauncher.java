// Stand-in for the installer runtime's UnixLauncher (not the real runtime; see README, stubs/).
package com.install4j.runtime.launcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

public class UnixLauncher {
    /** Starts the launcher's main class when it is on the class path; otherwise says that it is not installed. */
    public static void start(String mainClass, String launchMode, String id, Properties properties, String[] args) {
        Class<?> target;
        try {
            target = Class.forName(mainClass);
        } catch (ClassNotFoundException e) {
            System.out.println("Launcher " + id + ": main class " + mainClass + " is not installed");
            return;
        }
        System.out.println("Launcher " + id + ": starting " + mainClass);
        try {
            Method main = target.getMethod("main", String[].class);
            main.invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(mainClass + " has no public static main(String[])", e);
        }
    }
}
