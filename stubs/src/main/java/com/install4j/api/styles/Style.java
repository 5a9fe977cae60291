// Stand-in for the installer runtime's Style (see README, stubs/).
package com.install4j.api.styles;

public class Style implements com.install4j.api.beans.Bean {
    public boolean isStandalone() { return false; }
}
