// Stand-in for the installer runtime's CustomizerCallback (see README, stubs/).
package com.install4j.api.beaninfo;

/** A bean customizer that the host tells its window before it sets the bean. */
public interface CustomizerCallback {
    void setParentWindow(java.awt.Window parentWindow);
}
