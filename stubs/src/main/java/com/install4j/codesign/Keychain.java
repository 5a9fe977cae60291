// Stand-in for the desktop tool's macOS Keychain access (code-signing library not in the tree; see README, stubs/).
package com.install4j.codesign;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Keychain {
    /** Serializes keychain sessions. */
    public static final Lock LOCK = new ReentrantLock();

    /** An open keychain; closing it ends the session. */
    public interface Session extends AutoCloseable {
        @Override
        void close();
    }
}
