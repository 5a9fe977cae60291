/*
 * Builds an HTTP user agent from the installer version and, when the running installer media file
 * exists, that file's last-modified time. It then starts a background thread that keeps writing
 * the agent into HttpBackend's global setting. eval returns true right after starting the thread,
 * so the install goes on at once.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;
import java.time.Instant;

import org.jalvirix.updatesys.client.defaultimpl.http.HttpBackend;

public class I4jScript_Internal_3019 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {

        String userAgent = "JDownloader2/" + context.getVersion();

        String installerPath = (String) context.getVariable("sys.mediaFile");

        // The time suffix is skipped when the media file variable is null or does not name a
        // regular file.
        if (installerPath != null && new File(installerPath).isFile()) {

            final long lastModified = new File(installerPath).lastModified();
            if (lastModified != -1) {
                // Instant.toString gives an ISO-8601 UTC timestamp, so the agent becomes the
                // prefix, a slash, the version, a slash and that timestamp.
                userAgent += "/" + Instant.ofEpochMilli(lastModified).toString();
            }
        }
        // Copied into a final local because the anonymous thread class can only capture
        // effectively final variables.
        final String finalUserAgent = userAgent;
        // re-applies the global user agent every 100 ms for the lifetime of the installer
        Thread updateThread = new Thread() {

            @Override
            public void run() {
                while (true) {
                    HttpBackend.setGlobalUserAgent(finalUserAgent);
                    try {
                        // An interrupt is swallowed and the loop goes on, so only JVM exit ends
                        // this thread.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }
                }

            }
        };
        // Daemon status keeps the endless loop from holding the JVM open once the installer's
        // other threads finish.
        updateThread.setDaemon(true);
        updateThread.start();
        return true;
    }

    // ---- framework internal implementation ----
    protected Object evaluate(Object[] inputValues) throws Exception {
        return PrimitiveWrapper.wrap(this.eval((InstallerContext) inputValues[0], (InstallAction) inputValues[1]));
    }
}
