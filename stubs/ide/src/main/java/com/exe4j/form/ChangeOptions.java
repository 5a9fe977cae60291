// Stand-in for the desktop tool's ChangeOptions (framework not in the tree; see README, stubs/ide).
package com.exe4j.form;

public interface ChangeOptions {
}
