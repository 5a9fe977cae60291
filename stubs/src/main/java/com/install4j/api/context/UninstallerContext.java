// Stand-in for the installer runtime's UninstallerContext (not the real runtime; see README, stubs/).
package com.install4j.api.context;

public interface UninstallerContext extends Context {
}
