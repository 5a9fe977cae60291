// Stand-in for the desktop tool's FileChoosers (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.common;

public class FileChoosers {
    public static java.io.File chooseFile(com.welneria.internal.gui.OkCancelDialog p0, com.install4j.gui.ownerView p1, java.lang.String p2, java.lang.Object p3, java.lang.String p4) { return com.welneria.internal.gui.ChooserUtil.choose(p0, null, p2, (java.lang.String[]) p3, p4, false); }
}
