// Stand-in for the installer runtime's UpdateDescriptor (not the real runtime; see README, stubs/).
package com.install4j.api.update;

import com.install4j.runtime.util.VersionCheck;

public class UpdateDescriptor {
    private final String installedVersion;
    private final UpdateDescriptorEntry[] entries;

    public UpdateDescriptor(String installedVersion, UpdateDescriptorEntry... entries) {
        this.installedVersion = installedVersion;
        this.entries = entries;
    }

    public UpdateDescriptorEntry[] getEntries() {
        return entries;
    }

    /** The newest entry that is newer than the installed version and may update it, or null. */
    public UpdateDescriptorEntry getPossibleUpdateEntry() {
        UpdateDescriptorEntry best = null;
        for (UpdateDescriptorEntry entry : entries) {
            boolean newer = !VersionCheck.checkCompatible(entry.getNewVersion(), installedVersion);
            boolean updatable = VersionCheck.checkCompatible(entry.getUpdatableVersionMin(), installedVersion)
                    && (entry.getUpdatableVersionMax() == null || VersionCheck.checkCompatible(installedVersion, entry.getUpdatableVersionMax()));
            if (newer && updatable && (best == null || !VersionCheck.checkCompatible(entry.getNewVersion(), best.getNewVersion()))) {
                best = entry;
            }
        }
        return best;
    }
}
