// Stand-in for the installer runtime's bean info of CreateProgramGroupAction (see README, stubs/): it
// names the desktop tool's customizer, so it sits beside the tool's views.
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.gui.views.installer.beaninfos.programgroup.ProgramGroupEntriesPanel;

public class CreateProgramGroupActionBeanInfo extends Install4JBeanInfo {
    public CreateProgramGroupActionBeanInfo() {
        super("Create program group", "Creates the Windows program group with its entries.", CreateProgramGroupAction.class);
        setCustomizerClass(ProgramGroupEntriesPanel.class);
    }
}
