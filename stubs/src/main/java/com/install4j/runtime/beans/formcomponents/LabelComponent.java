// Stand-in for the installer runtime's label form component (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

/** The plain label of a form. */
public class LabelComponent extends AbstractLabelComponent {
}
