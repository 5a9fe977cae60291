// Stand-in for the desktop tool's LanguageRegistry (framework not in the tree; see README, stubs/ide).
package com.exe4j.language;

public class LanguageRegistry {
    public <R> R findLanguage(java.lang.Object p0) { return null; }
    public static com.exe4j.language.LanguageRegistry getInstance() { return new com.exe4j.language.LanguageRegistry(); }
    public static class LanguageItem {
        public <R> R getId() { return null; }
    }
}
