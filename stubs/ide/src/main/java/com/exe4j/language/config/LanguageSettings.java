// Stand-in for the desktop tool's LanguageSettings (framework not in the tree; see README, stubs/ide).
package com.exe4j.language.config;

public class LanguageSettings {
    private java.lang.String _customLocalizationFile = "";
    public java.lang.String getCustomLocalizationFile() { return _customLocalizationFile; }
    public com.exe4j.language.LanguageRegistry.LanguageItem getPrincipalLanguage() { return com.exe4j.language.LanguageRegistry.getInstance().findLanguage(principalLanguageId); }
    private java.lang.String principalLanguageId = "en";
    public java.lang.String getPrincipalLanguageId() { return principalLanguageId; }
    public void setCustomLocalizationFile(java.lang.String customLocalizationFile) { _customLocalizationFile = customLocalizationFile; }
    public void setPrincipalLanguageId(java.lang.String principalLanguageId) { this.principalLanguageId = principalLanguageId; }
}
