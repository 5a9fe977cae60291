// Stand-in for the desktop tool's symbolic-link entry of its build framework (not in the tree; see README, stubs/).
package com.install4j.builder;

public interface LinkEntry extends ArchiveEntry {
    String getTarget();
}
