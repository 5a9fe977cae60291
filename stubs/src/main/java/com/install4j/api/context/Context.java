// Stand-in for the installer runtime's Context (not the real runtime; see README, stubs/).
package com.install4j.api.context;

import com.install4j.api.beans.ExternalFile;
import com.install4j.api.beans.ScriptProperty;
import com.install4j.api.events.InstallerEventListener;
import com.install4j.api.screens.Screen;

import java.io.File;

public interface Context {
    Object getVariable(String name);

    void setVariable(String name, Object value);

    boolean getBooleanVariable(String name);

    String getCompilerVariable(String name);

    String getMessage(String key);

    String getMessage(String key, Object... args);

    File getInstallationDirectory();

    File getResourceDirectory();

    File getDestinationFile(File file);

    File getExternalFile(ExternalFile file, boolean installedLocation);

    String getApplicationId();

    String getApplicationName();

    WizardContext getWizardContext();

    ProgressInterface getProgressInterface();

    Screen getScreenById(String id);

    void finish(int exitCode);

    void handleCriticalException(Throwable t);

    boolean isConsole();

    boolean isUnattended();

    boolean isGui();

    boolean hasBeenElevated();

    void goForward(int steps, boolean checkCondition, boolean executeActions);

    void addInstallerEventListener(InstallerEventListener listener);

    Object runScript(ScriptProperty script, Object bean, Object... args) throws Exception;
}
