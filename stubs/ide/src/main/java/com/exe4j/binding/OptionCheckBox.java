// Stand-in for the desktop tool's OptionCheckBox (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public class OptionCheckBox extends com.exe4j.controls.BoundCheckBox {
    public OptionCheckBox(java.lang.String p0, com.install4j.gui.views.ConfigurationStep p1, com.install4j.gui.ownerView p2) { super(p0);}
    public OptionCheckBox() {}
}
