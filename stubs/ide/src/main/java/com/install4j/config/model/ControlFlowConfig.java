// Stand-in for the desktop tool's ControlFlowConfig (framework not in the tree; see README, stubs/ide).
package com.install4j.config.model;

public class ControlFlowConfig {
}
