package org.jalvirix.install4j.updatesys;

import com.install4j.api.context.DefaultUnattendedProgressInterface;

/** Progress of an unattended installation on standard output: each status message and each new percentage. */
public class JDUnattendedProgressInterface extends DefaultUnattendedProgressInterface {
    @Override
    public void setStatusMessage(String message) {
        System.out.println(message);
    }

    @Override
    public void setPercentCompleted(int percent) {
        if (percent != getPercentCompleted()) {
            super.setPercentCompleted(percent);
            System.out.println(percent + "%");
        }
    }

    @Override
    public boolean isUnattendedProgressDialog() {
        return false;
    }
}
