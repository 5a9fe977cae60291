// Stand-in for the desktop tool's archive entry of its build framework (not in the tree; see README, stubs/).
package com.install4j.builder;

public interface ArchiveEntry {
    String getName();

    int getMode();

    long getLastModified();

    long getSize();
}
