package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.util.regex.Pattern;

/**
 * Validation extension for the WebAdmin configuration screen (Next). Enforces the port rule, then
 * dispatches on webadmin_deployment_model:
 * - "Single remote server": non-empty, control-char free, allowed-char match, no comma,
 * https:// + host, webadmin_validate_server_url regex.
 * - "Multiple servers": joins the staged chip list into webadmin_server_urls, then
 * non-empty, no control chars, allowed-char class, >=2 entries, every entry https://
 * + host, webadmin_validate_server_urls regex.
 * - "Same host (this machine)": no URL validation.
 */
public class I4jScript_Internal_305 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Stops at the first failing check with one error message and returns false. The port is
     * always checked before any URL. The control-character and character-class checks run before
     * each payload regex, so the regex messages only concern the rule itself.
     */
    private boolean eval(final InstallerContext installerContext, final InstallerScreen installerScreen, final FormEnvironment formEnvironment) throws Exception {
        // --- Port: required, digits only, range 1-65535, validated against the payload's rule ---
        final Object rawPortObj = installerContext.getVariable("webadmin_port");
        final String rawPort = rawPortObj == null ? "" : (String) rawPortObj;
        final String port = rawPort.trim();
        if (port.isEmpty()) {
            System.out.println("WEBADMIN-CFG: port empty");
            Util.showErrorMessage("Please enter the WebAdmin HTTPS port.");
            return false;
        }
        // Reject any control characters before rule evaluation
        for (int _i = 0; _i < port.length(); _i++) {
            final char _c = port.charAt(_i);
            if (_c < 0x20 || _c == 0x7F) {
                System.out.println("WEBADMIN-CFG: port contains control characters");
                Util.showErrorMessage("The WebAdmin port must not contain control characters.");
                return false;
            }
        }
        // Local allowed-character pre-check; the payload rule below decides the rest.
        if (!port.matches("[A-Za-z0-9._:/,+@%\\-]+")) {
            System.out.println("WEBADMIN-CFG: port contains disallowed characters");
            Util.showErrorMessage("The WebAdmin port may only contain the characters A-Z a-z 0-9 . _ : / , + @ % -");
            return false;
        }
        // Explicit non-digit reject, independent of the payload rule.
        if (!port.matches("[0-9]+")) {
            System.out.println("WEBADMIN-CFG: port not digits only");
            Util.showErrorMessage("The WebAdmin port must contain digits only.");
            return false;
        }
        // find() allows a partial match; full-string ^...$ anchoring is up to the payload rule.
        final String portRule = (String) installerContext.getVariable("webadmin_validate_port");
        Pattern portPattern;
        try {
            if (portRule == null || portRule.trim().isEmpty()) throw new IllegalStateException("empty rule");
            portPattern = Pattern.compile(portRule);
        } catch (final Exception ignore) {
            System.out.println("WEBADMIN-CFG: port rule unreadable");
            Util.showErrorMessage("The payload's validation rule for the WebAdmin port could not be read. Please contact support.");
            return false;
        }
        if (!portPattern.matcher(port).find()) {
            System.out.println("WEBADMIN-CFG: port rule mismatch");
            Util.showErrorMessage("The WebAdmin port must match the rule: " + portRule);
            return false;
        }
        // Too many digits for an int (e.g. "99999999999") throws, becomes -1, and is reported as
        // out of range. "0" and "65536" fail the bounds check.
        int portNum;
        try {
            portNum = Integer.parseInt(port);
        } catch (final Exception notANumber) {
            portNum = -1;
        }
        if (portNum < 1 || portNum > 65535) {
            System.out.println("WEBADMIN-CFG: port out of range");
            Util.showErrorMessage("The WebAdmin port must be a number between 1 and 65535.");
            return false;
        }

        // --- Deployment-model-dependent URL validation (port already passed above) ---
        final String rawModel = (String) installerContext.getVariable("webadmin_deployment_model");
        // A blank model validates as single server, matching the screen init and the show
        // conditions.
        final String modelSel = (rawModel == null || rawModel.trim().isEmpty()) ? "Single remote server" : rawModel;
        if ("Single remote server".equals(modelSel)) {
        final Object rawUrlObj = installerContext.getVariable("webadmin_server_url");
        final String rawUrl = rawUrlObj == null ? "" : (String) rawUrlObj;
        final String serverUrl = rawUrl.trim();
        // Required
        if (serverUrl.isEmpty()) {
            System.out.println("WEBADMIN-CFG: server URL empty");
            Util.showErrorMessage("Please enter the BridgeLink server URL.");
            return false;
        }
        // Reject any control characters before rule evaluation
        for (int _i = 0; _i < serverUrl.length(); _i++) {
            final char _c = serverUrl.charAt(_i);
            if (_c < 0x20 || _c == 0x7F) {
                System.out.println("WEBADMIN-CFG: server URL contains control characters");
                Util.showErrorMessage("The BridgeLink server URL must not contain control characters.");
                return false;
            }
        }
        // Local allowed-character pre-check; the comma and scheme checks below give their own messages, the rule decides the rest.
        if (!serverUrl.matches("[A-Za-z0-9._:/,+@%\\-]+")) {
            System.out.println("WEBADMIN-CFG: server URL contains disallowed characters");
            Util.showErrorMessage("The BridgeLink server URL may only contain the characters A-Z a-z 0-9 . _ : / , + @ % -");
            return false;
        }
        // Single-URL model: a comma is never allowed (points the user to the multi model)
        if (serverUrl.indexOf(",") >= 0) {
            System.out.println("WEBADMIN-CFG: server URL contains a comma");
            Util.showErrorMessage("The BridgeLink server URL must be a single URL and cannot contain a comma. To use more than one server, choose the \"Multiple servers\" deployment model instead.");
            return false;
        }
        // Must be a real https:// URL with a non-empty host
        if (!serverUrl.startsWith("https://") || serverUrl.length() <= "https://".length()) {
            System.out.println("WEBADMIN-CFG: server URL missing https scheme or host");
            Util.showErrorMessage("The BridgeLink server URL must begin with https:// followed by a host name.");
            return false;
        }
        // find() allows a partial match; full-string anchoring is up to the payload rule.
        final String urlRuleVar = (String) installerContext.getVariable("webadmin_validate_server_url");
        Pattern urlPattern;
        try {
            if (urlRuleVar == null || urlRuleVar.trim().isEmpty()) throw new IllegalStateException("empty rule");
            urlPattern = Pattern.compile(urlRuleVar);
        } catch (final Exception ignore) {
            System.out.println("WEBADMIN-CFG: server URL rule unreadable");
            Util.showErrorMessage("The payload's validation rule for the BridgeLink server URL could not be read. Please contact support.");
            return false;
        }
        if (!urlPattern.matcher(serverUrl).find()) {
            System.out.println("WEBADMIN-CFG: server URL rule mismatch");
            Util.showErrorMessage("The BridgeLink server URL must begin with https:// and match the rule: " + urlRuleVar);
            return false;
        }
        } else if ("Multiple servers".equals(modelSel)) {
        // Sync the staged chip list (if present) into the joined field, the staged list is authoritative
        final Object listObj = installerContext.getVariable("webadmin_server_urls_list");
        // When a list exists, it overwrites whatever the joined field held. An empty list joins to
        // "" and hits the empty error below.
        if (listObj instanceof java.util.List) {
            installerContext.setVariable("webadmin_server_urls", String.join(",", (java.util.List) listObj));
        }
        final Object rawListObj = installerContext.getVariable("webadmin_server_urls");
        final String rawUrls = rawListObj == null ? "" : (String) rawListObj;
        final String serverUrls = rawUrls.trim();
        if (serverUrls.isEmpty()) {
            System.out.println("WEBADMIN-CFG: server URLs empty");
            Util.showErrorMessage("Please enter each BridgeLink server URL and click Add; at least two URLs are required.");
            return false;
        }
        // Reject any control characters before rule evaluation
        for (int _i = 0; _i < serverUrls.length(); _i++) {
            final char _c = serverUrls.charAt(_i);
            if (_c < 0x20 || _c == 0x7F) {
                System.out.println("WEBADMIN-CFG: server URLs contains control characters");
                Util.showErrorMessage("The BridgeLink server URLs must not contain control characters.");
                return false;
            }
        }
        // Local allowed-character pre-check; the count and scheme checks below give their own messages, the rule decides the rest.
        if (!serverUrls.matches("[A-Za-z0-9._:/,+@%\\-]+")) {
            System.out.println("WEBADMIN-CFG: server URLs contains disallowed characters");
            Util.showErrorMessage("The BridgeLink server URLs may only contain the characters A-Z a-z 0-9 . _ : / , + @ % -");
            return false;
        }
        // Multi model: at least two URLs required
        final String[] parts = serverUrls.split(",", -1);
        if (parts.length < 2) {
            System.out.println("WEBADMIN-CFG: fewer than two server URLs");
            Util.showErrorMessage("At least two BridgeLink server URLs are required; only one was entered.");
            return false;
        }
        // Every comma-separated entry must be a real https:// URL with a non-empty host
        for (int _i = 0; _i < parts.length; _i++) {
            final String part = parts[_i].trim();
            if (!part.startsWith("https://") || part.length() <= "https://".length()) {
                System.out.println("WEBADMIN-CFG: server URL entry missing https scheme or host");
                Util.showErrorMessage("Each BridgeLink server URL must begin with https:// followed by a host name.");
                return false;
            }
        }
        // find() allows a partial match; full-string anchoring is up to the payload rule.
        final String urlsRuleVar = (String) installerContext.getVariable("webadmin_validate_server_urls");
        Pattern urlsPattern;
        try {
            if (urlsRuleVar == null || urlsRuleVar.trim().isEmpty()) throw new IllegalStateException("empty rule");
            urlsPattern = Pattern.compile(urlsRuleVar);
        } catch (final Exception ignore) {
            System.out.println("WEBADMIN-CFG: server URLs rule unreadable");
            Util.showErrorMessage("The payload's validation rule for the BridgeLink server URLs could not be read. Please contact support.");
            return false;
        }
        // The rule is matched against the whole joined string, not each entry.
        if (!urlsPattern.matcher(serverUrls).find()) {
            System.out.println("WEBADMIN-CFG: server URLs rule mismatch");
            Util.showErrorMessage("At least two comma-separated https:// URLs are required; must match the rule: " + urlsRuleVar);
            return false;
        }
        } else if ("Same host (this machine)".equals(modelSel)) {
        // No URL validation for the same-host model
        } else {
            // Unknown model value, should never occur; fail safe rather than silently proceed
            System.out.println("WEBADMIN-CFG: unknown model");
            Util.showErrorMessage("Unrecognized deployment model: " + modelSel);
            return false;
        }
        // The same-host model reaches this point after the port checks alone.
        System.out.println("WEBADMIN-CFG: validation passed");
        return true;
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (InstallerScreen) arguments[1], (FormEnvironment) arguments[2]));
    }
}
