/*
 * Adds the file named in selected_file to the files_list variable and refreshes the form. It saves
 * the form components first and copies any existing list. It appends the file unless the name is
 * blank or already present, stores a fresh copy back, and finally reinitializes the components so
 * that the list view redraws from files_list.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import java.util.ArrayList;
import java.util.List;

public class I4jScript_Internal_274 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext installerContext, FormComponent formComponent, FormEnvironment formEnvironment) throws Exception {
        // Saving first pushes the values from the form components into their variables, so
        // selected_file holds the current choice rather than an earlier one.
        formEnvironment.saveFormComponents();
        System.out.println("Save Form env var");
        // Retrieve the selected file
        String selectedFile = (String) installerContext.getVariable("selected_file");
        System.out.println("Selected file: " + selectedFile);

        List<String> filesList = new ArrayList<>();

        // Retrieve the existing files list from variables
        Object existingList = installerContext.getVariable("files_list");
        if (existingList instanceof List) {
            // Working on a copy means the stored variable changes only when a file is actually
            // added; a value that is not a List is treated as an empty list.
            filesList.addAll((List<String>) existingList);
        } else {
            System.out.println("Initializing a new files list.");
        }

        // Add the selected file to the list if it's not null or blank
        if (selectedFile != null && !selectedFile.trim().isEmpty()) {
            // Duplicates are found by exact string equality; on a match an error dialog is shown
            // and files_list keeps its previous value.
            if (filesList.contains(selectedFile)) {
                Util.showErrorMessage("The selected file:" + selectedFile + "\n already exists in the list. Skipping...");
                System.out.println("File:" + selectedFile + "already exists. Skipping...");
            } else {
                filesList.add(selectedFile);
                // Save the updated files list back into variables
                installerContext.setVariable("files_list", new ArrayList<>(filesList));
            }
        }

        // Display for verification
        System.out.println("Current files in the list:");
        for (String file : filesList) {
            System.out.println(file);
        }
        // Reinitialization runs on every path, so the list redraws even when nothing was added.
        formEnvironment.reinitializeFormComponents();
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        eval((InstallerContext) arguments[0], (FormComponent) arguments[1], (FormEnvironment) arguments[2]);
        return null;
    }
}
