// Stand-in for another product's upgrade helper (not part of this project; see README, stubs/).
package com.atlassian.inception;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes the start-up parameters into bin/startup.properties of an existing installation. */
public class JiraUpgradeHelper implements UpgradeHelper {
    private final File installationDir;

    public JiraUpgradeHelper(String installationDir) {
        this.installationDir = new File(installationDir);
    }

    @Override
    public void setStartupParameters(StartupParameters parameters) throws IOException {
        try (OutputStream out = new FileOutputStream(new File(installationDir, "bin/startup.properties"))) {
            parameters.store(out, "start-up parameters");
        }
    }
}
