// Stand-in for the desktop tool's BackgroundTask (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui;

public class BackgroundTask {
    /** Thrown when the user cancels a task. */
    public static class CanceledException extends RuntimeException {
    }
}
