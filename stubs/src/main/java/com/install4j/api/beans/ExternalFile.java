// Stand-in for the installer runtime's ExternalFile (not the real runtime; see README, stubs/).
package com.install4j.api.beans;

import java.io.File;

public class ExternalFile extends File {
    public ExternalFile(String path) {
        super(path);
    }
}
