// Stand-in for the desktop tool's ConfigurationStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views;

public class ConfigurationStep extends javax.swing.JPanel {
    public ConfigurationStep(com.install4j.gui.ownerView p0) {}
    protected void addListeners() {}
    public void addTextField(java.lang.String p0, java.lang.String p1, com.exe4j.binding.ConfigTextField p2, com.install4j.gui.views.ConfigurationStep p3, boolean p4, boolean p5, java.lang.String p6) {}
    protected void createComponents() {}
    private com.install4j.config.ApplicationConfig _getApplicationConfig;
    public com.install4j.config.ApplicationConfig getApplicationConfig() { if (_getApplicationConfig == null) _getApplicationConfig = new com.install4j.config.ApplicationConfig(); return _getApplicationConfig; }
    public java.lang.String getDescription() { return ""; }
    private com.install4j.gui.ownerView _getFrame;
    public com.install4j.gui.ownerView getFrame() { if (_getFrame == null) _getFrame = new com.install4j.gui.ownerView(); return _getFrame; }
    public java.lang.String getHelpTopic() { return ""; }
    public java.lang.String getTitle() { return ""; }
    protected boolean isSkippable() { return false; }
    protected void layoutComponents() {}
    public void loadValues(boolean p0) {}
    public void modified() {}
    public void onLeave() {}
    public void saveValues() {}
    public void showError(java.lang.String p0, com.exe4j.binding.ConfigTextField p1) {}
    public void stopEditing() {}
    public boolean validateInput() { return false; }
    public ConfigurationStep() {}
}
