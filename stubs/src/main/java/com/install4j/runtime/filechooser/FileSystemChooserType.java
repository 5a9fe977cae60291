// Stand-in for the installer runtime's FileSystemChooserType (see README, stubs/).
package com.install4j.runtime.filechooser;

public enum FileSystemChooserType {
    FILES, DIRECTORIES;
}
