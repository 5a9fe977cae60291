// Stand-in for the installer runtime's ProgressInterface (not the real runtime; see README, stubs/).
package com.install4j.api.context;

public interface ProgressInterface {
    void setStatusMessage(String message);

    void setDetailMessage(String message);

    void setPercentCompleted(int percent);

    int getPercentCompleted();

    void setIndeterminateProgress(boolean indeterminate);

    boolean isUnattendedProgressDialog();

    boolean isAlertsShown();
}
