// Stand-in for the desktop tool's AbstractPropertyConverter (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beaninfos.propertytypes;

public class AbstractPropertyConverter {
    public void appendKeyValue(java.lang.StringBuilder p0, java.lang.String p1, java.lang.String p2) {}
}
