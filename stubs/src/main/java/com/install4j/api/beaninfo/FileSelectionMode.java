// Stand-in for the installer runtime's FileSelectionMode (see README, stubs/).
package com.install4j.api.beaninfo;

public class FileSelectionMode {
    public static final java.lang.String FILES_ONLY = "";
}
