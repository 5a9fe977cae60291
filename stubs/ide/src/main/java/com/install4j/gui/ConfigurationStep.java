// Stand-in for the desktop tool's ConfigurationStep (framework not in the tree; see README, stubs/ide).
package com.install4j.gui;

public class ConfigurationStep extends com.install4j.gui.views.ConfigurationStep {
    public ConfigurationStep(com.install4j.gui.ownerView p0) { super(p0);}
}
