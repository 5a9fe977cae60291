// Stand-in for the desktop tool's FileAssociation (framework not in the tree; see README, stubs/ide).
package com.install4j.config.associations;

public class FileAssociation {
}
