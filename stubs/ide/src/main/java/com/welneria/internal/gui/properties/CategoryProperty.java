// Stand-in for the desktop tool's CategoryProperty (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.properties;

public class CategoryProperty extends com.jidesoft.grid.Property {
    public void setCategoryRow(boolean p0) {}
    public void setParent(java.lang.Object p0) {}
}
