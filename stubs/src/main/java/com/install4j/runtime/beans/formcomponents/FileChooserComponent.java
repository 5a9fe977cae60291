// Stand-in for the installer runtime's file chooser form component (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

/** The plain file chooser of a form. */
public class FileChooserComponent extends AbstractFileChooserComponent {
}
