// Stand-in for the installer runtime's StartupNotification (not the real runtime; see README, stubs/).
package com.install4j.api.launcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StartupNotification {
    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    public static void registerStartupListener(Listener listener) {
        LISTENERS.add(listener);
    }

    /** What the runtime does when a second start of a single-instance launcher hands over its command line. */
    public static void fireStartup(String parameters) {
        for (Listener listener : LISTENERS) {
            listener.startupPerformed(parameters);
        }
    }

    public interface Listener {
        void startupPerformed(String parameters);
    }
}
