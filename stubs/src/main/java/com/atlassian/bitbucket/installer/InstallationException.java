// Stand-in for the git-server installer's InstallationException (not part of this project; see README, stubs/):
// a failure that carries the key of its message.
package com.atlassian.bitbucket.installer;

public class InstallationException extends Exception {
    private final String messageKey;

    public InstallationException(String messageKey) {
        super(messageKey);
        this.messageKey = messageKey;
    }

    public String getMessageKey() {
        return messageKey;
    }
}
