// Stand-in for the desktop tool's CompilerConfig (framework not in the tree; see README, stubs/ide).
package com.exe4j.config;

/** The project's compiler settings: the JRE search sequence. */
public class CompilerConfig {
    private final java.util.List<SearchSequenceEntry> searchSequence = new java.util.ArrayList<>();
    public java.util.List<SearchSequenceEntry> getSearchSequence() { return searchSequence; }
}
