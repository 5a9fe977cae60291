// Stand-in for the installer runtime's AbstractInstallerOrUninstallerScreen (not the real runtime; see README, stubs/).
package com.install4j.api.screens;

import com.install4j.api.beans.AbstractBean;
import com.install4j.api.context.Context;
import com.install4j.api.context.UserCanceledException;
import com.install4j.runtime.installer.ConsoleContext;

public abstract class AbstractInstallerOrUninstallerScreen extends AbstractBean implements InstallerScreen, UninstallerScreen {
    public Context getContext() {
        return ConsoleContext.current();
    }

    @Override
    public String getTitle() {
        return getClass().getSimpleName();
    }

    @Override
    public String getSubTitle() {
        return "";
    }

    @Override
    public boolean isFillHorizontal() {
        return false;
    }

    @Override
    public boolean isFillVertical() {
        return false;
    }

    @Override
    public boolean hasTitlePanel() {
        return true;
    }

    @Override
    public boolean hasDefaultInsets() {
        return true;
    }

    @Override
    public boolean hasDefaultButtons() {
        return true;
    }

    @Override
    public boolean handleConsole(Console console) throws UserCanceledException {
        return true;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public void activated() {
    }
}
