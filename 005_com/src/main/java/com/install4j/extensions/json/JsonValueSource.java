/*
 * Lists where the JSON value for a modification comes from: literal text or a variable.
 */
package com.install4j.extensions.json;

public enum JsonValueSource {
    TEXT("Text"),
    VARIABLE("Variable");

    private final String verbose;

    JsonValueSource(String verbose) {
        this.verbose = verbose;
    }

    @Override
    public String toString() {
        return verbose;
    }
}
