// Stand-in for the desktop tool's Option (framework not in the tree; see README, stubs/ide).
package com.install4j.config.model;

public class Option extends com.install4j.config.model.Setting {
}
