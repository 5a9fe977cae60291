// Stand-in for the desktop tool's ConfigTexts (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class ConfigTexts {
    public static final java.lang.String RELATIVE_PATH_NOTE = "";
}
