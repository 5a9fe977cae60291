/*
 * Removes the entries selected in the list from files_list. After saving the form so that
 * files_list_index holds the current selection, it reads the indices as an int array and removes
 * each in-range index from highest to lowest. It then stores the list back and reinitializes the
 * form components so that the list view refreshes.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class I4jScript_Internal_275 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext installerContext, FormComponent formComponent, FormEnvironment formEnvironment) throws Exception {
        // Get the currently selected indices
        System.out.print("In remove button");
        // Saving first updates files_list_index from the list component's current selection before
        // it is read.
        formEnvironment.saveFormComponents();
        Object indexObj = installerContext.getVariable("files_list_index");
        Object filesListObj = installerContext.getVariable("files_list");

        if (!(filesListObj instanceof List)) {
            System.out.println("files_list is not a valid List.");
            // Returning here skips the reinitialization at the end, so the form is not refreshed
            // when files_list is missing or not a List.
            return;
        }

        // The stored list is modified in place, unlike the add script, which stores a copy.
        List<String> filesList = (List<String>) filesListObj;

        if (indexObj instanceof int[]) {
            int[] indices = (int[]) indexObj; // Cast to int array
            System.out.print("Indexes in files_list_index: ");
            // Convert int array to list for sorting
            List<Integer> indicesList = new ArrayList<>();
            for (int index : indices) {
                System.out.print(index + " ");
                indicesList.add(index);
            }
            System.out.println();

            // Sort indices in descending order to avoid shifting issues
            indicesList.sort(Collections.reverseOrder());

            // Remove the selected entries
            for (int index : indicesList) {
                // For indices {1, 3} on five entries, index 3 is removed first and then 1, so both
                // originally selected entries go; out-of-range indices are skipped.
                if (index >= 0 && index < filesList.size()) {
                    // index is an unboxed int, so List.remove(int) removes by position instead of
                    // searching for an equal object.
                    filesList.remove(index);
                }
            }

            installerContext.setVariable("files_list", filesList);
            System.out.println("Updated files_list: " + filesList);
        } else {
            // When the selection value is null or not an int array, nothing is removed, but the
            // form is still reinitialized below.
            System.out.println("files_list_index is null or not an int array.");
        }
        formEnvironment.reinitializeFormComponents();

    }

    protected Object evaluate(Object[] arguments) throws Exception {
        eval((InstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2]);
        return null;
    }
}
