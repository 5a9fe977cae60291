// Stand-in for the installer runtime's Bean (see README, stubs/).
package com.install4j.api.beans;

public interface Bean {
}
