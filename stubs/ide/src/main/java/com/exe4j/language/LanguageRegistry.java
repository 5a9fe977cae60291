// Stand-in for the desktop tool's LanguageRegistry (framework not in the tree; see README, stubs/ide).
package com.exe4j.language;

/** The languages an installer can have: the ISO 639 languages the JDK knows, by code. */
public class LanguageRegistry {
    private static final LanguageRegistry INSTANCE = new LanguageRegistry();
    private final java.util.List<LanguageItem> languages = new java.util.ArrayList<>();
    private LanguageRegistry() {
        for (String id : java.util.Locale.getISOLanguages()) languages.add(new LanguageItem(id, java.util.Locale.of(id).getDisplayLanguage(java.util.Locale.ENGLISH)));
        languages.sort(java.util.Comparator.comparing(LanguageItem::getName));
    }
    public static LanguageRegistry getInstance() { return INSTANCE; }
    public java.util.List<LanguageItem> getLanguages() { return languages; }
    /** The language with this code, or null. */
    public LanguageItem findLanguage(String id) {
        for (LanguageItem language : languages) if (language.getId().equals(id)) return language;
        return null;
    }
    public static class LanguageItem {
        private final String id;
        private final String name;
        public LanguageItem(String id, String name) { this.id = id; this.name = name; }
        public String getId() { return id; }
        public String getName() { return name; }
        public String toString() { return name + " [" + id + "]"; }
    }
}
