// Stand-in for the installer runtime's InstallerConfig (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.config;

public class InstallerConfig {
    private static final InstallerConfig CURRENT = new InstallerConfig();
    private final InstallerLookAndFeelConfig lookAndFeelConfig = new InstallerLookAndFeelConfig();

    public static InstallerConfig getCurrentInstance() {
        return CURRENT;
    }

    public InstallerLookAndFeelConfig getLookAndFeelConfig() {
        return lookAndFeelConfig;
    }

    /** The running installer's media file id: compiler variable {@code sys.mediaFileId} of the current context. */
    public String getMediaFileId() {
        com.install4j.api.context.Context context = com.install4j.runtime.installer.ConsoleContext.current();
        return context == null ? null : context.getCompilerVariable("sys.mediaFileId");
    }
}
