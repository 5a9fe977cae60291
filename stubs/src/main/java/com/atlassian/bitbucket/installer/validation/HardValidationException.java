// Stand-in for the git-server installer's HardValidationException (not part of this project; see README, stubs/).
package com.atlassian.bitbucket.installer.validation;

import com.atlassian.bitbucket.installer.InstallationException;

public class HardValidationException extends InstallationException {
    public HardValidationException(String messageKey) {
        super(messageKey);
    }
}
