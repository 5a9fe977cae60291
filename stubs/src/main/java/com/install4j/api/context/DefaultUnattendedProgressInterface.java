// Stand-in for the installer runtime's DefaultUnattendedProgressInterface (not the real runtime; see README, stubs/).
package com.install4j.api.context;

public class DefaultUnattendedProgressInterface implements UnattendedProgressInterface {
    private int percentCompleted;

    @Override
    public void setStatusMessage(String message) {
    }

    @Override
    public void setDetailMessage(String message) {
    }

    @Override
    public void setPercentCompleted(int percent) {
        percentCompleted = percent;
    }

    @Override
    public int getPercentCompleted() {
        return percentCompleted;
    }

    @Override
    public void setIndeterminateProgress(boolean indeterminate) {
    }

    @Override
    public boolean isUnattendedProgressDialog() {
        return true;
    }

    @Override
    public boolean isAlertsShown() {
        return false;
    }
}
