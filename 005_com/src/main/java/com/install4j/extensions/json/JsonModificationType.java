/*
 * Lists the kinds of edit the JSON modification action can apply. Each constant carries a readable
 * label.
 */
package com.install4j.extensions.json;

public enum JsonModificationType {
    SET_VALUES("Set values"),
    REPLACE_VALUES("Replace values"),
    ADD_TO_ARRAYS("Add to arrays"),
    DELETE_VALUES("Delete values"),
    ADD_OR_UPDATE_KEYS("Add or update object keys"),
    RENAME_KEYS("Rename object keys");

    private final String verbose;

    JsonModificationType(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        // Returns the readable label instead of the constant name, so it is also the text used in
        // error messages.
        return verbose;
    }
}
