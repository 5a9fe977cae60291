// Stand-in for the desktop tool's ProgressLog (framework not in the tree; see README, stubs/ide).
package com.exe4j;

public interface ProgressLog {
    void info(String message);

    void setPercent(int percent);

    void warning(String title, String message);
}
