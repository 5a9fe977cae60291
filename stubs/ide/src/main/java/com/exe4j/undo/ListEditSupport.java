// Stand-in for the desktop tool's ListEditSupport (framework not in the tree; see README, stubs/ide).
package com.exe4j.undo;

public class ListEditSupport<T> {
    public void add(com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig p0) {}
    public void moveDown(int[] p0, java.util.List p1) {}
    public void moveUp(int[] p0, java.util.List p1) {}
    public void remove(int[] p0, java.util.List p1) {}
    public ListEditSupport(Object owner, Object window, java.util.function.Supplier<?> state) {}
}
