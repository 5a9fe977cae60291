// Stand-in for the desktop tool's ModuleEntries (framework not in the tree; see README, stubs/ide).
package com.install4j.config.modules;

/** The entries of a JRE module list: module names (added or excluded), a module set, JMOD files and directories. */
public class ModuleEntries {
    public static class ModuleEntry extends com.exe4j.model.ConfigEntry {
        private String moduleNames = "";
        private boolean exclude;
        public ModuleEntry(com.exe4j.model.EntryOwner owner) { super(owner); }
        public String getModuleNames(boolean resolved) { return moduleNames; }
        public void setModuleNames(String moduleNames) { this.moduleNames = moduleNames; }
        public boolean isExclude() { return exclude; }
        public void setExclude(boolean exclude) { this.exclude = exclude; }
        @Override public String getSummary() { return moduleNames; }
    }
    public static class ModuleSetEntry extends com.exe4j.model.ConfigEntry {
        private Object moduleSet;
        public ModuleSetEntry(com.exe4j.model.EntryOwner owner) { super(owner); }
        public Object getModuleSet() { return moduleSet; }
        public void setModuleSet(Object moduleSet) { this.moduleSet = moduleSet; }
    }
    public static class JmodEntry extends com.exe4j.model.ConfigEntry {
        private String path = "";
        public JmodEntry(com.exe4j.model.EntryOwner owner) { super(owner); }
        public String getPath(boolean resolved) { return path; }
        public void setPath(String path) { this.path = path; }
    }
    public static class JmodDirectoryEntry extends JmodEntry {
        public JmodDirectoryEntry(com.exe4j.model.EntryOwner owner) { super(owner); }
    }
}
