// Stand-in for the installer runtime's InstallationTypeConfig (see README, stubs/).
package com.install4j.runtime.beans.screens.installationtype;

public class InstallationTypeConfig {
    private com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType _componentsSelectionType = new com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType();
    public com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType getComponentsSelectionType() { return _componentsSelectionType; }
    private java.lang.String _customizedId = "";
    public java.lang.String getCustomizedId() { return _customizedId; }
    private java.lang.String _description = "";
    public java.lang.String getDescription() { return _description; }
    public java.lang.String getDisplayedId() { return ""; }
    private java.lang.String _id = "";
    public java.lang.String getId() { return _id; }
    private java.lang.String _name = "";
    public java.lang.String getName() { return _name; }
    private java.util.List _selectedComponentIds = new java.util.ArrayList<>();
    public java.util.List getSelectedComponentIds() { return _selectedComponentIds; }
    private boolean _displayDescription = false;
    public boolean isDisplayDescription() { return _displayDescription; }
    private boolean _hideHelpButton = false;
    public boolean isHideHelpButton() { return _hideHelpButton; }
    private boolean _userCanCustomize = false;
    public boolean isUserCanCustomize() { return _userCanCustomize; }
    public void setComponentsSelectionType(com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType componentsSelectionType) { _componentsSelectionType = componentsSelectionType; }
    public void setCustomizedId(java.lang.Object customizedId) { _customizedId = (java.lang.String) customizedId; }
    public void setDescription(java.lang.String description) { _description = description; }
    public void setDisplayDescription(boolean displayDescription) { _displayDescription = displayDescription; }
    public void setHideHelpButton(boolean hideHelpButton) { _hideHelpButton = hideHelpButton; }
    public void setId(java.lang.String id) { _id = id; }
    public void setName(java.lang.String name) { _name = name; }
    public void setSelectedComponentIds(java.util.List selectedComponentIds) { _selectedComponentIds = selectedComponentIds; }
    public void setUserCanCustomize(boolean userCanCustomize) { _userCanCustomize = userCanCustomize; }
}
