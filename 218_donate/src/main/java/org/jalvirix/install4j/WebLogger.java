// The tracking call of WebLogger is a plain stand-in for the outside tracking service: it logs the event
// instead of sending it (see README).
package org.jalvirix.install4j;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;

/** Tracks an installer event by its path. */
public class WebLogger {
    private final String path;

    public WebLogger(String path) {
        this.path = path;
    }

    public boolean install(InstallerContext context) {
        track(context, path);
        return true;
    }

    public static void track(InstallerContext context, String path) {
        Util.logInfo(context, "track " + path);
    }
}
