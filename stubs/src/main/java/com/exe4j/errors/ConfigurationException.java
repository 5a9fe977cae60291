// Stand-in for the desktop tool's ConfigurationException (framework not in the tree; see README, stubs/).
package com.exe4j.errors;

public class ConfigurationException extends Exception {
    public ConfigurationException(String message) {
        super(message);
    }
}
