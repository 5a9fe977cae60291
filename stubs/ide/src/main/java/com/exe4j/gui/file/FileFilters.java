// Stand-in for the desktop tool's FileFilters (framework not in the tree; see README, stubs/ide).
package com.exe4j.gui.file;

public class FileFilters {
    public static final java.lang.Object ICON_EXTENSIONS = null;
}
