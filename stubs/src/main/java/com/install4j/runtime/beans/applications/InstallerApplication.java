// Stand-in for the installer runtime's InstallerApplication (see README, stubs/).
package com.install4j.runtime.beans.applications;

public class InstallerApplication implements com.install4j.api.beans.Bean {
}
