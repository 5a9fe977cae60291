package de.bund.bescha.evergabe.evergabeapp.install4j.shared;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Tells whether the application is to be started once the update is installed. The application
 * asks for it by leaving the marker file {@code startAfterUpdate} in its home folder before it
 * starts the update; the marker is used up by the check.
 */
public class StartAfterUpdateService {

    static final String MARKER = "startAfterUpdate";

    private final EvergabeHomePathResolver homePathResolver;
    private final InstallerContext context;

    public StartAfterUpdateService(EvergabeHomePathResolver homePathResolver, InstallerContext context) {
        this.homePathResolver = homePathResolver;
        this.context = context;
    }

    public boolean isStartAfterUpdate() throws IOException {
        Path marker = homePathResolver.resolve().resolve(MARKER);
        boolean startAfterUpdate = Files.deleteIfExists(marker);
        Util.logInfo(context, "start after update of version " + context.getVersion() + ": " + startAfterUpdate);
        return startAfterUpdate;
    }
}
