package com.install4j;

import com.exe4j.AppConstants;

import java.io.File;

/**
 * The desktop tool's application object: its version and its data directory in the user's home.
 */
public class Install4JApplication {
    private static final Install4JApplication INSTANCE = new Install4JApplication();

    public static Install4JApplication getInstance() {
        return INSTANCE;
    }

    /** The version from the jar manifest; "dev" when run from classes. */
    public static String getVersion() {
        String version = Install4JApplication.class.getPackage().getImplementationVersion();
        return version != null ? version : "dev";
    }

    public File getDataDirectory() {
        return new File(System.getProperty("user.home"), "." + AppConstants.PRODUCT_NAME);
    }
}
