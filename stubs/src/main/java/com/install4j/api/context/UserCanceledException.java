// Stand-in for the installer runtime's UserCanceledException (not the real runtime; see README, stubs/).
package com.install4j.api.context;

public class UserCanceledException extends Exception {
    public UserCanceledException() {
        super("canceled by the user");
    }
}
