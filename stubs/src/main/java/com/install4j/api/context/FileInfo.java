// Stand-in for the installer runtime's FileInfo (not the real runtime; see README, stubs/).
package com.install4j.api.context;

public interface FileInfo {
    String getRelativeFilePath();
}
