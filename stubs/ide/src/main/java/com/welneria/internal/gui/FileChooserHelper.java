// Stand-in for the desktop tool's FileChooserHelper (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class FileChooserHelper {
    public static java.io.File chooseDirectory(com.welneria.internal.gui.OkCancelDialog p0, java.lang.Object p1, java.lang.String p2, java.lang.Object p3) { return ChooserUtil.choose(p0, p3, p2, null, null, true); }
    public static java.io.File chooseFile(com.welneria.internal.gui.OkCancelDialog p0, java.lang.Object p1, java.lang.String p2, java.lang.String[] p3, java.lang.String p4, java.lang.Object p5, java.lang.Object p6) { return ChooserUtil.choose(p0, p5, p2, p3, p4, false); }
}
