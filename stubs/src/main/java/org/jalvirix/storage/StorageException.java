// Stand-in for the download manager's JSON storage error (outside framework; see README, stubs/).
package org.jalvirix.storage;

public class StorageException extends Exception {
    public StorageException(Throwable cause) {
        super(cause);
    }
}
