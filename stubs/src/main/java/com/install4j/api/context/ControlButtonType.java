// Stand-in for the installer runtime's ControlButtonType (not the real runtime; see README, stubs/).
package com.install4j.api.context;

public enum ControlButtonType {
    NEXT, PREVIOUS, CANCEL
}
