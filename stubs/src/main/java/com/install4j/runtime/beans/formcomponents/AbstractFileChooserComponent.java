// Stand-in for the installer runtime's AbstractFileChooserComponent (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

/** A form component in which the user chooses a file: the file shown first and the folder its browser opens in. */
public abstract class AbstractFileChooserComponent implements com.install4j.api.beans.Bean {
    private String initialFile = "";
    private String initialBrowserDirectory = "";
    public String getInitialFile() { return initialFile; }
    public void setInitialFile(String initialFile) { this.initialFile = initialFile; }
    public String getInitialBrowserDirectory() { return initialBrowserDirectory; }
    public void setInitialBrowserDirectory(String initialBrowserDirectory) { this.initialBrowserDirectory = initialBrowserDirectory; }
}
