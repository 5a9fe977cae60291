// Stand-in for the desktop tool's ConfigurationStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views;

public class ConfigurationStep extends javax.swing.JPanel implements com.welneria.internal.gui.selector.ViewSelectorItem {
    public java.lang.String getDescription() { return ""; }
    public java.lang.String getHelpTopic() { return ""; }
    public java.lang.String getTitle() { return ""; }
    protected boolean isSkippable() { return false; }
    public void modified() {}
    /** Tells the user what is wrong and puts the focus on the field. */
    public void showError(java.lang.String message, com.exe4j.binding.ConfigTextField field) {
        com.install4j.MessageDialogs.showMessage(this, message, null, javax.swing.JOptionPane.WARNING_MESSAGE);
        field.requestFocus();
    }
    public void stopEditing() {}
    /** A row: the label (bold when required), the field, and an example value. */
    public void addTextField(String label, String example, javax.swing.JTextField field, ConfigurationStep step, boolean required, boolean i18n, String help) {
        javax.swing.JLabel labelComponent = new javax.swing.JLabel(label + ":");
        if (required) labelComponent.setFont(labelComponent.getFont().deriveFont(java.awt.Font.BOLD));
        labelComponent.setLabelFor(field);
        add(labelComponent);
        add(field, "growx");
        add(new javax.swing.JLabel(example), "wrap");
    }
    private final com.install4j.gui.ownerView frame;
    private boolean created;
    public ConfigurationStep(com.install4j.gui.ownerView frame) { super(new net.miginfocom.swing.MigLayout("fillx, wrap 2", "[][grow,fill]")); this.frame = frame; }
    public com.install4j.gui.ownerView getFrame() { return frame; }
    public com.install4j.config.ApplicationConfig getApplicationConfig() { return frame.getProject().getApplicationConfig(); }
    /** Builds the step's components once. */
    public void createView() {
        if (created) return;
        created = true;
        createComponents(); layoutComponents(); addListeners();
    }
    public void addNotify() { super.addNotify(); createView(); }
    protected void createComponents() {}
    protected void layoutComponents() {}
    protected void addListeners() {}
    /** Shows the model's values; called each time the step is entered. */
    public void loadValues(boolean newObject) {}
    /** Writes the shown values back; called when the step is left. */
    public void saveValues() {}
    public void onLeave() {}
    /** True when the shown values can be kept; subclasses check their fields. */
    public boolean validateInput() { return true; }
}
