// Stand-in for the installer runtime's AbstractLabelComponent (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

public class AbstractLabelComponent {
    public <R> R getLabelFontType() { return null; }
}
