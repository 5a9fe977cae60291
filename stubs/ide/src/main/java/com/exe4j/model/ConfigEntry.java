// Stand-in for the desktop tool's ConfigEntry (framework not in the tree; see README, stubs/ide).
package com.exe4j.model;

public class ConfigEntry {
    private final EntryOwner owner;
    public ConfigEntry() { this(null); }
    public ConfigEntry(EntryOwner owner) { this.owner = owner; }
    public EntryOwner getOwner() { return owner; }
    public String getSummary() { return toString(); }
}
