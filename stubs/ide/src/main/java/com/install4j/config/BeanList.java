// Stand-in for the desktop tool's BeanList (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class BeanList<T> {
    private final java.util.List<T> beans = new java.util.ArrayList<>();
    public java.util.List<T> getBeans() { return beans; }
    public java.util.List<T> getEntries() { return beans; }
    public void replace(int index, T bean) { beans.set(index, bean); }
}
