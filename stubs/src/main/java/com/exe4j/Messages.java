// Stand-in for the desktop tool's Messages (framework not in the tree; see README, stubs/).
package com.exe4j;

public class Messages {
    /** A status line: the message as it is, trimmed. */
    public static String formatStatus(String message) {
        return message.trim();
    }
}
