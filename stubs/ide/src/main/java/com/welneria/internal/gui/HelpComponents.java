// Stand-in for the desktop tool's HelpComponents (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class HelpComponents {
}
