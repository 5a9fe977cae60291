// Stand-in for the desktop tool's bean info of the file chooser form component (framework not in the tree;
// see README, stubs/ide): the plainest concrete bean info over AbstractFileChooserComponentBeanInfo.
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.install4j.runtime.beans.formcomponents.FileChooserComponent;

public class FileChooserComponentBeanInfo extends AbstractFileChooserComponentBeanInfo {
    public FileChooserComponentBeanInfo() {
        super("file", "File chooser", "Text fields", null, FileChooserComponent.class);
    }

    @Override
    protected String getFileTypeVerbose() {
        return "File";
    }
}
