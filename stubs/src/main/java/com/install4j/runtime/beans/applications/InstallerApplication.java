// Stand-in for the installer runtime's InstallerApplication (see README, stubs/).
package com.install4j.runtime.beans.applications;

/** The installer application: its start options and the script that may replace the language it runs with. */
public class InstallerApplication implements com.install4j.api.beans.Bean {
    private boolean suppressProgressDialog;
    private boolean createStderrLog;
    private String stderrLog = "";
    private com.install4j.api.beans.ScriptProperty languageSelectionScript;
    public boolean isSuppressProgressDialog() { return suppressProgressDialog; }
    public void setSuppressProgressDialog(boolean suppressProgressDialog) { this.suppressProgressDialog = suppressProgressDialog; }
    public boolean isCreateStderrLog() { return createStderrLog; }
    public void setCreateStderrLog(boolean createStderrLog) { this.createStderrLog = createStderrLog; }
    public String getStderrLog() { return stderrLog; }
    public void setStderrLog(String stderrLog) { this.stderrLog = stderrLog; }
    public com.install4j.api.beans.ScriptProperty getLanguageSelectionScript() { return languageSelectionScript; }
    public void setLanguageSelectionScript(com.install4j.api.beans.ScriptProperty languageSelectionScript) { this.languageSelectionScript = languageSelectionScript; }
}
