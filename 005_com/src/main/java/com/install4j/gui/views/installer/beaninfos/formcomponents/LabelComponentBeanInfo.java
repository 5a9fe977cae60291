// Stand-in for the desktop tool's bean info of the label form component (framework not in the tree;
// see README, stubs/ide): the plainest concrete bean info over AbstractLabelComponentBeanInfo.
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.runtime.beans.formcomponents.LabelComponent;

public class LabelComponentBeanInfo extends AbstractLabelComponentBeanInfo {
    public LabelComponentBeanInfo() {
        super("label", "Label", "Labels and separators", null, LabelComponent.class);
        addLabelProperties(null, PROPERTY_LABEL_TEXT, PROPERTY_LABEL_COLOR, PROPERTY_LABEL_FONT, PROPERTY_LABEL_FONT_TYPE,
                PROPERTY_LABEL_FONT_STYLE, PROPERTY_LABEL_FONT_SIZE_PERCENT);
    }
}
