// Stand-in for the desktop tool's Row (framework not in the tree; see README, stubs/ide).
package com.jidesoft.grid;

public class Row {
}
