// Stand-in for the installer runtime's FileSelectionMode (see README, stubs/).
package com.install4j.api.beaninfo;

public enum FileSelectionMode {
    FILES_ONLY, DIRECTORIES_ONLY, FILES_AND_DIRECTORIES;
}
