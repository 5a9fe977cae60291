// Stand-in for the installer runtime's bean info of CheckboxComponent (see README, stubs/): it
// names the desktop tool's customizer, so it sits beside the tool's views.
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.gui.views.installer.beaninfos.customizers.coupling.CheckboxCoupling;
import com.install4j.gui.views.installer.beaninfos.customizers.coupling.CoupledComponentsCustomizer;

public class CheckboxComponentBeanInfo extends Install4JBeanInfo {
    public CheckboxComponentBeanInfo() {
        super("Check box", "A check box that enables or disables coupled form components.", CheckboxComponent.class);
        CoupledComponentsCustomizer.addCouplingProperties(this, "selected");
        setCustomizerClass(CheckboxCoupling.class);
    }
}
