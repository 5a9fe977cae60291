// Stand-in for the desktop tool's ConfigTextField (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public class ConfigTextField extends com.exe4j.controls.FileTextField {
    public ConfigTextField(com.install4j.gui.views.ConfigurationStep p0, com.install4j.gui.ownerView p1) {}
    public ConfigTextField(int p0, com.install4j.gui.views.ConfigurationStep p1, com.install4j.gui.ownerView p2) {}
    public ConfigTextField() {}
}
