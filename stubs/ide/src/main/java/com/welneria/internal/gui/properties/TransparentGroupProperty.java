// Stand-in for the desktop tool's TransparentGroupProperty (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.properties;

public class TransparentGroupProperty {
}
