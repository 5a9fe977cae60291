// Stand-in for the desktop tool's ExpandableRow (framework not in the tree; see README, stubs/ide).
package com.jidesoft.grid;

public class ExpandableRow {
}
