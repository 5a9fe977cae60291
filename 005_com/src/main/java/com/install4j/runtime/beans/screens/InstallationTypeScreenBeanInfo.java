// Stand-in for the installer runtime's bean info of InstallationTypeScreen (see README, stubs/): it
// names the desktop tool's customizer, so it sits beside the tool's views.
package com.install4j.runtime.beans.screens;

import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.gui.views.installer.beaninfos.installationtypes.InstallationTypesPanel;

public class InstallationTypeScreenBeanInfo extends Install4JBeanInfo {
    public InstallationTypeScreenBeanInfo() {
        super("Installation type", "Lets the user choose an installation type.", InstallationTypeScreen.class);
        setCustomizerClass(InstallationTypesPanel.class);
    }
}
