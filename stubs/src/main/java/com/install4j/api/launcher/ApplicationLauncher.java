// Stand-in for the installer runtime's ApplicationLauncher (not the real runtime; see README, stubs/).
package com.install4j.api.launcher;

import java.awt.Frame;

public class ApplicationLauncher {
    /** The stand-in has no installer media to run: it says so and reports exit code 1. */
    public static void launchApplicationInProcess(String launcherId, String[] args, Callback callback, WindowMode windowMode, Frame parent) {
        System.out.println("ApplicationLauncher: launcher " + launcherId + " " + (args == null ? "" : String.join(" ", args)) + " is not part of this installation");
        if (callback != null) {
            callback.exited(1);
        }
    }

    public interface Callback {
        void exited(int exitValue);

        void prepareShutdown();
    }

    public enum WindowMode {
        FRAME
    }
}
