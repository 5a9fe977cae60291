// Stand-in for the desktop tool's ContextType (framework not in the tree; see README, stubs/ide).
package com.install4j.config.model;

public enum ContextType {
    INSTALL, UNINSTALL, CUSTOM, ANY;
}
