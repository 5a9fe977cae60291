package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

/**
 * Action extension for the Remove button.
 * Removes the selected chip(s) from webadmin_server_urls_list, using the selected
 * indices in webadmin_server_urls_selected, then mirrors the list into
 * webadmin_server_urls and re-initializes the components.
 */
public class I4jScript_Internal_310 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(final InstallerContext installerContext, final FormComponent formComponent, final FormEnvironment formEnvironment) throws Exception {
        // Flush on-screen selection state before acting.
        formEnvironment.saveFormComponents();
        final Object selObj = installerContext.getVariable("webadmin_server_urls_selected");
        // Plain int[] selection. Nothing selected: show an error.
        if (!(selObj instanceof int[]) || ((int[]) selObj).length == 0) {
            System.out.println("WEBADMIN-CFG: remove rejected - nothing selected");
            Util.showErrorMessage("Select one or more URLs in the list before clicking Remove.");
            return;
        }

        final Object listObj = installerContext.getVariable("webadmin_server_urls_list");
        // With no list there is nothing to remove, so it returns without an error dialog.
        if (!(listObj instanceof java.util.List)) {
            System.out.println("WEBADMIN-CFG: remove rejected - list not initialized");
            return;
        }
        final int[] selected = (int[]) selObj;
        final java.util.List<String> list = (java.util.List<String>) listObj;
        // Remove from highest index to lowest so earlier indices stay valid.
        final java.util.List<Integer> idxs = new java.util.ArrayList<Integer>();
        for (final int i : selected) idxs.add(i);
        // Example: selection {0,2} on [a,b,c] removes index 2, then 0, leaving [b]. In ascending
        // order, removing a would shift c to index 1 and index 2 would miss it.
        idxs.sort(java.util.Collections.reverseOrder());
        for (final int idx : idxs) {
            // Indices outside the current list are skipped.
            if (idx >= 0 && idx < list.size()) {
                list.remove(idx);
            }
        }
        // Removing down to one or zero URLs is allowed here; at least two are enforced only on
        // Next.
        installerContext.setVariable("webadmin_server_urls_list", new java.util.ArrayList<String>(list));
        installerContext.setVariable("webadmin_server_urls", String.join(",", list));
        System.out.println("WEBADMIN-CFG: server URLs now = " + String.join(",", list));
        System.out.println("WEBADMIN-CFG: server URL count = " + list.size());

        formEnvironment.reinitializeFormComponents();
    }

    @Override
    protected Object evaluate(Object[] arguments) throws Exception {
        eval((InstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2]);
        return null;
    }
}
