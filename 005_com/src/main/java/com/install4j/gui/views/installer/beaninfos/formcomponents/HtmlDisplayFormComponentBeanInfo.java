// Stand-in for the desktop tool's bean info of the HTML display form component (framework not in the tree;
// see README, stubs/ide): the plainest concrete bean info over AbstractHtmlDisplayFormComponentBeanInfo.
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.runtime.beans.formcomponents.HtmlDisplayFormComponent;

public class HtmlDisplayFormComponentBeanInfo extends AbstractHtmlDisplayFormComponentBeanInfo {
    public HtmlDisplayFormComponentBeanInfo() {
        super("html", "HTML display", "HTML text", HtmlDisplayFormComponent.class);
    }
}
