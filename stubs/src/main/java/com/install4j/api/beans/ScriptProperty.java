// Stand-in for the installer runtime's ScriptProperty (not the real runtime; see README, stubs/).
package com.install4j.api.beans;

import java.io.Serializable;

/**
 * A script property of a bean. The runtime compiles a script's code into a Script class; this stand-in
 * compiles nothing, so its value is the name of such a compiled class.
 */
public class ScriptProperty implements Serializable {
    private final String value;

    public ScriptProperty(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
