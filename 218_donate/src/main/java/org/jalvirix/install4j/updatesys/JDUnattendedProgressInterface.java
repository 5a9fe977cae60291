package org.jalvirix.install4j.updatesys;

import com.install4j.api.context.UnattendedProgressInterface;

/** Progress of an unattended installation on standard output: each status message and each new percentage. */
public class JDUnattendedProgressInterface implements UnattendedProgressInterface {
    private int percent;

    @Override
    public void setStatusMessage(String message) {
        System.out.println(message);
    }

    @Override
    public void setDetailMessage(String message) {
    }

    @Override
    public void setPercentCompleted(int percent) {
        if (percent != this.percent) {
            this.percent = percent;
            System.out.println(percent + "%");
        }
    }

    @Override
    public int getPercentCompleted() {
        return percent;
    }

    @Override
    public void setIndeterminateProgress(boolean indeterminate) {
    }

    @Override
    public boolean isUnattendedProgressDialog() {
        return false;
    }

    @Override
    public boolean isAlertsShown() {
        return false;
    }
}
