// Stand-in for the desktop tool's SearchSequenceEntry (framework not in the tree; see README, stubs/ide).
package com.exe4j.config;

public class SearchSequenceEntry {
}
