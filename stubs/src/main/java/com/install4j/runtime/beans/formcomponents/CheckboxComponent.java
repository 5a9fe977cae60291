// Stand-in for the installer runtime's CheckboxComponent (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

public class CheckboxComponent {
}
