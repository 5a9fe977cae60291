// Stand-in for another product's upgrade helper (not part of this project; see README, stubs/).
package com.atlassian.inception;

/** Carries settings of an existing installation over to an upgrade. */
public interface UpgradeHelper {

    void setStartupParameters(StartupParameters parameters) throws Exception;

    /** The start-up settings (JVM options and the like) of an installation, as name/value pairs. */
    class StartupParameters extends java.util.Properties {
        private static final long serialVersionUID = 1L;
    }
}
