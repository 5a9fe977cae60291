// Stand-in for the desktop tool's Setting (framework not in the tree; see README, stubs/ide).
package com.install4j.config.settings;

public class Setting {
    private static final java.util.concurrent.atomic.AtomicInteger lastId = new java.util.concurrent.atomic.AtomicInteger();
    /** Each setting gets its own id when it is made. */
    private final java.lang.String id = java.lang.String.valueOf(lastId.incrementAndGet());
    public java.lang.String getId() { return id; }
    public void setDescription(java.lang.String p0) {}
    public void setName(java.lang.String p0) {}
}
