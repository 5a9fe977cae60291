// Stand-in for another product's database-configuration migrator (not part of this project; see README, stubs/).
package com.atlassian.inception;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Saves a database configuration as dbconfig.xml in an installation directory. */
public class JiraDbConfigMigrator {
    private final File destination;

    public JiraDbConfigMigrator(String destination) {
        this.destination = new File(destination);
    }

    public boolean saveDbConfig(DbConfigBean config) throws IOException {
        if (config == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(destination, "dbconfig.xml"))) {
            config.storeToXML(out, "database configuration");
        }
        return true;
    }

    /** A database configuration (url, driver, user name, ...), as name/value pairs. */
    public static class DbConfigBean extends java.util.Properties {
        private static final long serialVersionUID = 1L;
    }
}
