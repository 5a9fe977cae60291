// Stand-in for the installer runtime's bean info of SingleRadiobuttonComponent (see README, stubs/): it
// names the desktop tool's customizer, so it sits beside the tool's views.
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.gui.views.installer.beaninfos.customizers.coupling.RadioButtonCoupling;
import com.install4j.gui.views.installer.beaninfos.customizers.coupling.CoupledComponentsCustomizer;

public class SingleRadiobuttonComponentBeanInfo extends Install4JBeanInfo {
    public SingleRadiobuttonComponentBeanInfo() {
        super("Single radio button", "A radio button that enables or disables coupled form components.", SingleRadiobuttonComponent.class);
        CoupledComponentsCustomizer.addCouplingProperties(this, "selected");
        setCustomizerClass(RadioButtonCoupling.class);
    }
}
