/*
 * Seeds the installer variables that the configuration screen's other scripts read. On a confirmed
 * update it parses key=value lines from the installed config file into port, model and URL
 * variables, and then fills in a default model and a URL list where they are still missing. All
 * state lives in shared installer context variables. The import must run before the seeding steps,
 * which only fill gaps and never overwrite what it set. The imported flag is written only after a
 * full parse, so a failed import is tried again on the next evaluation.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

/**
 * Init action for the WebAdmin configuration screen. Seeds the deployment-model
 * selector and the server-URL list state. On an in-place upgrade it also imports
 * the existing WebAdmin config from the installed
 * /opt/bridgelink-webadmin/webadmin.conf: deployment model and URL(s) are
 * reconstructed from BRIDGELINK_SERVER_URL / BRIDGELINK_ALLOWED_SERVERS and the
 * port from PORT. On a fresh install (not an upgrade) or if the file is absent,
 * unreadable or cannot be parsed, it leaves the persisted/defaulted context
 * untouched. A successful import happens at most once per installer run.
 */
public class I4jScript_Internal_304 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(final InstallerContext installerContext, final InstallerScreen installerScreen, final FormEnvironment formEnvironment) throws Exception {
        // ---- Upgrade-import: read the existing webadmin.conf until it has been imported once ----
        final boolean isUpgrade = installerContext.getBooleanVariable("sys.confirmedUpdateInstallation");
        final boolean alreadyImported = installerContext.getBooleanVariable("webadmin_conf_imported");
        // Once one parse has completed, the flag blocks the import, so a later evaluation does not
        // overwrite values the user has since edited.
        if (isUpgrade && !alreadyImported) {
            final java.io.File conf = new java.io.File("/opt/bridgelink-webadmin/webadmin.conf");
            // isFile() is false for a directory as well as a missing path; either way control
            // falls through to the seeding steps with context unchanged.
            if (!conf.isFile() || !conf.canRead()) {
                System.out.println("WEBADMIN-CFG: upgrade mode but /opt/bridgelink-webadmin/webadmin.conf is absent or unreadable - using persisted/default values");
            } else {
                try {
                    String port = null;
                    String single = null;
                    String multiple = null;
                    // Read errors, including bytes that are not valid UTF-8, throw here before any
                    // variable is written and are caught below.
                    for (final String rawLine : java.nio.file.Files.readAllLines(conf.toPath(), java.nio.charset.StandardCharsets.UTF_8)) {
                        final String line = rawLine.trim();
                        if (line.isEmpty() || line.startsWith("#")) continue;
                        final int eq = line.indexOf('=');
                        // Skips lines without '=' and lines starting with '=' (empty key). For
                        // "PORT=8443", eq is 4, key is "PORT" and value is "8443". Quotes around a
                        // value are kept as part of it.
                        if (eq <= 0) continue;
                        final String key = line.substring(0, eq).trim();
                        final String value = line.substring(eq + 1).trim();
                        // If a key repeats, the last occurrence wins.
                        if ("PORT".equals(key)) port = value;
                        else if ("BRIDGELINK_SERVER_URL".equals(key)) single = value;
                        else if ("BRIDGELINK_ALLOWED_SERVERS".equals(key)) multiple = value;
                    }
                    // An empty or missing PORT keeps the existing value, though the log lines
                    // below then print "port null".
                    if (port != null && !port.isEmpty()) {
                        installerContext.setVariable("webadmin_port", port);
                    }
                    // When both keys are present, the multi-server list takes precedence over the
                    // single URL.
                    if (multiple != null && !multiple.isEmpty()) {
                        installerContext.setVariable("webadmin_deployment_model", "Multiple servers");
                        installerContext.setVariable("webadmin_server_urls", multiple);
                        // Each branch clears the fields of the other models so no stale value from
                        // a previous selection survives.
                        installerContext.setVariable("webadmin_server_url", "");
                        final java.util.List<String> urls = new java.util.ArrayList<String>();
                        for (final String part : multiple.split(",")) {
                            final String trimmed = part.trim();
                            if (!trimmed.isEmpty()) urls.add(trimmed);
                        }
                        installerContext.setVariable("webadmin_server_urls_list", urls);
                        System.out.println("WEBADMIN-CFG: imported existing config from webadmin.conf (Multiple servers, " + urls.size() + " URL(s), port " + port + ")");
                    } else if (single != null && !single.isEmpty()) {
                        installerContext.setVariable("webadmin_deployment_model", "Single remote server");
                        installerContext.setVariable("webadmin_server_url", single);
                        installerContext.setVariable("webadmin_server_urls", "");
                        // Storing an empty List, not null, makes the instanceof check further down
                        // skip rebuilding it.
                        installerContext.setVariable("webadmin_server_urls_list", new java.util.ArrayList<String>());
                        System.out.println("WEBADMIN-CFG: imported existing config from webadmin.conf (Single remote server, port " + port + ")");
                    } else {
                        // Neither URL key has a value, so the file is read as describing a
                        // same-host setup.
                        installerContext.setVariable("webadmin_deployment_model", "Same host (this machine)");
                        installerContext.setVariable("webadmin_server_url", "");
                        installerContext.setVariable("webadmin_server_urls", "");
                        installerContext.setVariable("webadmin_server_urls_list", new java.util.ArrayList<String>());
                        System.out.println("WEBADMIN-CFG: imported existing config from webadmin.conf (Same host, port " + port + ")");
                    }
                    // Written last, so the flag is only set once every import variable has been
                    // written.
                    installerContext.setVariable("webadmin_conf_imported", true);
                } catch (Exception ioEx) {
                    System.out.println("WEBADMIN-CFG: could not import existing webadmin.conf - " + ioEx + " (falling back to persisted/default values)");
                }
            }
        }

        // Assumes the variable holds a String; a value of another type would throw
        // ClassCastException here.
        final String existingModel = (String) installerContext.getVariable("webadmin_deployment_model");
        // A whitespace-only model counts as unset.
        if (existingModel == null || existingModel.trim().isEmpty()) {
            // ---- Not set yet: default "Single remote server" ----
            installerContext.setVariable("webadmin_deployment_model", "Single remote server");
            System.out.println("WEBADMIN-CFG: deployment model seeded = Single remote server");
        } else {
            System.out.println("WEBADMIN-CFG: deployment model already set = " + existingModel);
        }
        // Initialize the multi-URL list from the (pre-filled) webadmin_server_urls
        if (!(installerContext.getVariable("webadmin_server_urls_list") instanceof java.util.List)) {
            final java.util.List<String> urls = new java.util.ArrayList<String>();
            final String pre = (String) installerContext.getVariable("webadmin_server_urls");
            // A null joined value gives an empty list, and the count logs as 0.
            if (pre != null) {
                for (final String part : pre.split(",")) {
                    final String trimmed = part.trim();
                    if (!trimmed.isEmpty()) {
                        urls.add(trimmed);
                    }
                }
            }
            installerContext.setVariable("webadmin_server_urls_list", urls);
            System.out.println("WEBADMIN-CFG: server URL list initialized, count = " + urls.size());
        }
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        // Arguments arrive as context, screen and form environment; the action produces no result,
        // so null is returned.
        eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1], (FormEnvironment) arguments[2]);
        return null;
    }
}
