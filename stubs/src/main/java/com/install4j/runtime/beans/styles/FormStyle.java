// Stand-in for the installer runtime's FormStyle (see README, stubs/).
package com.install4j.runtime.beans.styles;

/** A style whose screen is a form; it stands alone (it needs no other style around it). */
public class FormStyle extends com.install4j.api.styles.Style {
    @Override public boolean isStandalone() { return true; }
}
