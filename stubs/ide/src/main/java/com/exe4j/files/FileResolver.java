// Stand-in for the desktop tool's FileResolver (framework not in the tree; see README, stubs/ide).
package com.exe4j.files;

public class FileResolver {
}
