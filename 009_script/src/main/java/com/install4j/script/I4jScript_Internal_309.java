package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

/**
 * Action extension for the Add button.
 * Validates webadmin_server_url_entry, appends it to webadmin_server_urls_list,
 * mirrors the list into webadmin_server_urls (comma-joined), then clears the entry
 * and re-initializes the components so the chip list refreshes.
 */
public class I4jScript_Internal_309 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Checks stop at the first failure with an error message. The entry field is cleared only on
     * success, so the user can correct what was typed. These are quick format checks; the payload
     * rules are applied on Next.
     */
    private void eval(final InstallerContext installerContext, final FormComponent formComponent, final FormEnvironment formEnvironment) throws Exception {
        // Flush the on-screen form values into the installer context before reading the entry.
        formEnvironment.saveFormComponents();
        String rawEntry = (String) installerContext.getVariable("webadmin_server_url_entry");
        String entry = (rawEntry == null) ? "" : rawEntry.trim();
        java.util.List<String> list = new java.util.ArrayList<String>();
        Object existing = installerContext.getVariable("webadmin_server_urls_list");
        // Works on a copy. A missing or non-List value starts an empty list.
        if (existing instanceof java.util.List) list.addAll((java.util.List<String>) existing);

        // Reject empty
        if (entry.isEmpty()) {
            System.out.println("WEBADMIN-CFG: add rejected - empty");
            Util.showErrorMessage("Please enter a BridgeLink server URL before clicking Add.");
            return;
        }
        // Reject any control characters
        for (int _i = 0; _i < entry.length(); _i++) {
            final char _c = entry.charAt(_i);
            if (_c < 0x20 || _c == 0x7F) {
                System.out.println("WEBADMIN-CFG: add rejected - control characters");
                Util.showErrorMessage("The BridgeLink server URL must not contain control characters.");
                return;
            }
        }
        // Allowed-character pre-check; the payload rules are applied on Next.
        if (!entry.matches("[A-Za-z0-9._:/,+@%\\-]+")) {
            System.out.println("WEBADMIN-CFG: add rejected - disallowed characters");
            Util.showErrorMessage("The BridgeLink server URL may only contain the characters A-Z a-z 0-9 . _ : / , + @ % -");
            return;
        }
        // A single entry must not contain a comma
        if (entry.indexOf(",") >= 0) {
            System.out.println("WEBADMIN-CFG: add rejected - comma");
            Util.showErrorMessage("A single URL cannot contain a comma.");
            return;
        }
        // Fail fast on bad format (deep validation is enforced again on Next)
        if (!entry.startsWith("https://")) {
            System.out.println("WEBADMIN-CFG: add rejected - not https");
            Util.showErrorMessage("The BridgeLink server URL must begin with https://");
            return;
        }
        if (entry.substring("https://".length()).isEmpty()) {
            System.out.println("WEBADMIN-CFG: add rejected - no host");
            Util.showErrorMessage("The BridgeLink server URL must include a host after https://");
            return;
        }
        // Reject duplicates
        if (list.contains(entry)) {
            System.out.println("WEBADMIN-CFG: add rejected - duplicate");
            Util.showErrorMessage("That URL is already in the list.");
            return;
        }

        list.add(entry);
        // Stores a fresh copy and keeps the joined field in step, so validation on Next sees the
        // same URLs.
        installerContext.setVariable("webadmin_server_urls_list", new java.util.ArrayList<String>(list));
        installerContext.setVariable("webadmin_server_urls", String.join(",", list));
        installerContext.setVariable("webadmin_server_url_entry", "");
        System.out.println("WEBADMIN-CFG: server URLs now = " + String.join(",", list));
        System.out.println("WEBADMIN-CFG: server URL count = " + list.size());

        // Re-init comes last so the chip list and the cleared entry field show the new state.
        formEnvironment.reinitializeFormComponents();
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        eval((InstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2]);
        return null;
    }
}
