// Stand-in for the build-tool library's InstallationProvisioner (not in the tree; see README, stubs/).
package com.install4j.buildtools;

import java.io.File;

/** Provides the installation that runs a task when none is configured; callers say where to cache it and how to log. */
public abstract class InstallationProvisioner {
    public abstract File getCacheDirectory();

    public abstract void log(String message);

    public abstract void logVerbose(String message);
}
