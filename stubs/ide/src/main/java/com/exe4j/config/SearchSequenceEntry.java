// Stand-in for the desktop tool's SearchSequenceEntry (framework not in the tree; see README, stubs/ide).
package com.exe4j.config;

/** An entry of the JRE search sequence: where a JRE is looked for (a directory, an environment variable, ...), as the user typed it. */
public class SearchSequenceEntry {
    private String text;
    public SearchSequenceEntry(String text) { this.text = text; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public String toString() { return text; }
}
