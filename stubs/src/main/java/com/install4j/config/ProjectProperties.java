// Stand-in for the desktop tool's ProjectProperties (project model not in the tree; see README, stubs/).
package com.install4j.config;

import java.util.Collection;

public interface ProjectProperties {
    Collection<String> getPropertyNames();

    String getProperty(String name, String defaultValue);
}
