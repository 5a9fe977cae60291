// Stand-in for the desktop tool's ListEditBinding (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public class ListEditBinding<T> {
    public void addItem(com.exe4j.config.SearchSequenceEntry p0) {}
    public void moveDownItems(int[] p0, java.util.List<?> p1) {}
    public void moveUpItems(int[] p0, java.util.List<?> p1) {}
    public void removeItems(int[] p0, java.util.List<?> p1) {}
    public void setItemText(com.exe4j.config.SearchSequenceEntry p0, java.lang.String p1) {}
    public ListEditBinding(Object owner, Object parent, Object valueProvider) {}
}
