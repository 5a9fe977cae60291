// Stand-in for the desktop tool's file entry of its build framework (not in the tree; see README, stubs/).
package com.install4j.builder;

import java.io.File;

public interface FileEntry extends ArchiveEntry {
    File getFile();
}
