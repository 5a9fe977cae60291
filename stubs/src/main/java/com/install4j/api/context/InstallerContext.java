// Stand-in for the installer runtime's InstallerContext (not the real runtime; see README, stubs/).
package com.install4j.api.context;

import com.install4j.api.screens.Screen;

import java.io.File;
import java.util.Collection;

public interface InstallerContext extends Context {
    InstallationComponentSetup getInstallationComponentById(String id);

    Collection<InstallationComponentSetup> getInstallationComponents();

    InstallationComponentSetup getFileSetById(String id);

    File getContentDirectory();

    String getLanguageId();

    String getVersion();

    Collection<LauncherSetup> getLaunchers();

    Screen[] getScreens(Class<?> screenClass);

    Object getActionById(String id);

    void gotoScreen(Screen screen);

    void goBackInHistory(int steps);

    void installFile(File source, File destination) throws java.io.IOException;

    void installFile(File source, File destination, FileOptions options) throws java.io.IOException;

    void installDirectory(File directory, UninstallMode mode);

    void registerUninstallFile(File file);

    void setInstallationDirectory(File directory);

    boolean isUpdateInstallation();

    boolean isRebootRequired();

    void registerHiddenVariable(String name);

    void registerResponseFileVariable(String name);

    void unregisterResponseFileVariable(String name);
}
