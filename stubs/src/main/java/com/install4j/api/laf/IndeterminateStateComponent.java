// Stand-in for the installer runtime's IndeterminateStateComponent (not the real runtime; see README, stubs/).
package com.install4j.api.laf;

public interface IndeterminateStateComponent {
    void setIndeterminate(boolean indeterminate);
}
