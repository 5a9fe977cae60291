// Stand-in for the installer runtime's AbstractFileChooserComponent (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

public class AbstractFileChooserComponent {
}
