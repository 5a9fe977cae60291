// Stand-in for the desktop tool's ConfigEditors (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class ConfigEditors {
    public interface Stoppable {
    }
}
