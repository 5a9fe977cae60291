// Stand-in for the installer runtime's FontType (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

/** How a form component's font is chosen; CUSTOM takes the font set on the component. */
public enum FontType {
    CUSTOM
}
