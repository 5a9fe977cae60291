// Part of the installer-runtime stand-in: the runner's console context (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer;

import com.install4j.api.beans.ExternalFile;
import com.install4j.api.beans.ScriptProperty;
import com.install4j.api.context.Context;
import com.install4j.api.context.FileOptions;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.LauncherSetup;
import com.install4j.api.context.ProgressInterface;
import com.install4j.api.context.UninstallMode;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.WizardContext;
import com.install4j.api.events.EventType;
import com.install4j.api.events.InstallerEvent;
import com.install4j.api.events.InstallerEventListener;
import com.install4j.api.screens.Screen;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.MessageFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/** The context the runner hands to scripts, actions and screens: installer variables, messages and mode flags. */
public class ConsoleContext implements InstallerContext, UninstallerContext {
    private static Context current;

    private final Map<String, Object> variables = new TreeMap<>();
    private final Map<String, Object> changed = new LinkedHashMap<>();
    private final Map<String, String> compilerVariables = new TreeMap<>();
    private final Map<String, String> messages = new TreeMap<>();
    private final Map<String, Component> components = new LinkedHashMap<>();
    private final Map<String, Component> fileSets = new LinkedHashMap<>();
    private final Map<String, Screen> screens = new LinkedHashMap<>();
    private final List<LauncherSetup> launchers = new ArrayList<>();
    private final Set<String> responseFileVariables = new TreeSet<>();
    private final List<InstallerEventListener> listeners = new ArrayList<>();
    private boolean console = true;
    private boolean unattended;
    private Integer exitCode;
    private WizardContext wizardContext;

    public ConsoleContext() {
        String home = System.getProperty("user.home");
        variables.put("sys.installationDir", System.getProperty("user.dir"));
        variables.put("sys.userHome", home);
        variables.put("sys.fileSeparator", File.separator);
        variables.put("sys.pathlistSeparator", File.pathSeparator);
        variables.put("sys.tempDir", System.getProperty("java.io.tmpdir"));
        variables.put("sys.javaHome", System.getProperty("java.home"));
        variables.put("sys.languageId", "en");
        variables.put("sys.desktopDir", home + File.separator + "Desktop");
        variables.put("sys.docsDir", home + File.separator + "Documents");
        variables.put("sys.appdataDir", home);
        LocalDateTime now = LocalDateTime.now();
        compilerVariables.put("sys.date", now.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        compilerVariables.put("sys.time", now.format(DateTimeFormatter.ofPattern("HHmmss")));
        compilerVariables.put("sys.platform", System.getProperty("os.name").toLowerCase().startsWith("windows") ? "windows" : System.getProperty("os.name").toLowerCase().startsWith("mac") ? "macos" : "unix");
        current = this;
    }

    /** The context of the current run, for beans that the runtime would hand it to. */
    public static Context current() {
        return current;
    }

    public void setCompilerVariable(String name, String value) {
        compilerVariables.put(name, value);
    }

    public void setMessage(String key, String pattern) {
        messages.put(key, pattern);
    }

    public void setMode(boolean console, boolean unattended) {
        this.console = console;
        this.unattended = unattended;
    }

    public Map<String, Object> getChangedVariables() {
        return changed;
    }

    public Integer getExitCode() {
        return exitCode;
    }

    /** Adds a launcher of the project: its id, name and file relative to the content directory. */
    public void addLauncher(String id, String name, String relativeFileName) {
        launchers.add(new Launcher(id, name, relativeFileName));
    }

    /** The file sets that the run asked for. */
    public Collection<Component> getFileSets() {
        return fileSets.values();
    }

    /** The variables that the run registered for the response file. */
    public Set<String> getResponseFileVariables() {
        return responseFileVariables;
    }

    /** Tells the registered listeners that the run has finished, as the runtime does at its end. */
    public void fireFinished() {
        for (InstallerEventListener listener : new ArrayList<>(listeners)) {
            listener.installerEvent(new InstallerEvent(this, EventType.FINISHED));
        }
    }

    @Override
    public Object getVariable(String name) {
        return variables.get(name);
    }

    @Override
    public void setVariable(String name, Object value) {
        variables.put(name, value);
        changed.put(name, value);
    }

    @Override
    public boolean getBooleanVariable(String name) {
        Object value = variables.get(name);
        return Boolean.TRUE.equals(value) || (value instanceof String && Boolean.parseBoolean(((String) value).trim()));
    }

    @Override
    public String getCompilerVariable(String name) {
        return compilerVariables.get(name);
    }

    @Override
    public String getMessage(String key) {
        return messages.getOrDefault(key, key);
    }

    @Override
    public String getMessage(String key, Object... args) {
        return MessageFormat.format(getMessage(key), args);
    }

    private File fileVariable(String name) {
        Object value = variables.get(name);
        return value == null ? null : value instanceof File ? (File) value : new File(value.toString());
    }

    @Override
    public File getInstallationDirectory() {
        return fileVariable("sys.installationDir");
    }

    @Override
    public void setInstallationDirectory(File directory) {
        setVariable("sys.installationDir", directory.getPath());
    }

    @Override
    public File getResourceDirectory() {
        return fileVariable("sys.resourceDir");
    }

    @Override
    public File getDestinationFile(File file) {
        return file;
    }

    @Override
    public File getExternalFile(ExternalFile file, boolean installedLocation) {
        return file.isAbsolute() || getResourceDirectory() == null ? file : new File(getResourceDirectory(), file.getPath());
    }

    @Override
    public String getApplicationId() {
        return compilerVariables.get("sys.applicationId");
    }

    @Override
    public String getApplicationName() {
        return compilerVariables.get("sys.fullName");
    }

    /** The wizard whose buttons the run's scripts and screens work: the runner's. */
    public void setWizardContext(WizardContext wizardContext) {
        this.wizardContext = wizardContext;
    }

    @Override
    public WizardContext getWizardContext() {
        return wizardContext;
    }

    @Override
    public ProgressInterface getProgressInterface() {
        return new ConsoleProgress();
    }

    /** Registers a screen of the installer under its id. */
    public void addScreen(String id, Screen screen) {
        screens.put(id, screen);
    }

    @Override
    public Screen getScreenById(String id) {
        return screens.get(id);
    }

    @Override
    public void finish(int exitCode) {
        this.exitCode = exitCode;
        System.out.println("finish(" + exitCode + ")");
    }

    @Override
    public void handleCriticalException(Throwable t) {
        t.printStackTrace();
    }

    @Override
    public boolean isConsole() {
        return console;
    }

    @Override
    public boolean isUnattended() {
        return unattended;
    }

    @Override
    public boolean isGui() {
        return !console && !unattended;
    }

    @Override
    public boolean hasBeenElevated() {
        return false;
    }

    @Override
    public void goForward(int steps, boolean checkCondition, boolean executeActions) {
        System.out.println("goForward(" + steps + ")");
    }

    @Override
    public void addInstallerEventListener(InstallerEventListener listener) {
        listeners.add(listener);
    }

    @Override
    public Object runScript(ScriptProperty script, Object bean, Object... args) throws Exception {
        return com.install4j.runtime.installer.helper.ScriptRunner.runScript(script, args);
    }

    @Override
    public InstallationComponentSetup getInstallationComponentById(String id) {
        return components.computeIfAbsent(id, Component::new);
    }

    @Override
    public Collection<InstallationComponentSetup> getInstallationComponents() {
        return Collections.unmodifiableCollection(components.values());
    }

    @Override
    public InstallationComponentSetup getFileSetById(String id) {
        return fileSets.computeIfAbsent(id, Component::new);
    }

    @Override
    public File getContentDirectory() {
        return fileVariable("sys.contentDir");
    }

    @Override
    public String getLanguageId() {
        return (String) variables.get("sys.languageId");
    }

    @Override
    public String getVersion() {
        return compilerVariables.get("sys.version");
    }

    @Override
    public Collection<LauncherSetup> getLaunchers() {
        return Collections.unmodifiableList(launchers);
    }

    @Override
    public Screen[] getScreens(Class<?> screenClass) {
        return new Screen[0];
    }

    @Override
    public Object getActionById(String id) {
        return null;
    }

    @Override
    public void gotoScreen(Screen screen) {
        System.out.println("gotoScreen(" + screen + ")");
    }

    @Override
    public void goBackInHistory(int steps) {
        System.out.println("goBackInHistory(" + steps + ")");
    }

    @Override
    public void installFile(File source, File destination) throws IOException {
        File parent = destination.getAbsoluteFile().getParentFile();
        if (parent != null) {
            Files.createDirectories(parent.toPath());
        }
        Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    @Override
    public void installFile(File source, File destination, FileOptions options) throws IOException {
        installFile(source, destination);
    }

    @Override
    public void installDirectory(File directory, UninstallMode mode) {
        directory.mkdirs();
    }

    @Override
    public void registerUninstallFile(File file) {
    }

    @Override
    public boolean isUpdateInstallation() {
        // the installation directory already holds an installation: its .install4j folder
        return new File(getInstallationDirectory(), ".install4j").isDirectory();
    }

    @Override
    public boolean isRebootRequired() {
        return false;
    }

    @Override
    public void registerHiddenVariable(String name) {
    }

    @Override
    public void registerResponseFileVariable(String name) {
        responseFileVariables.add(name);
    }

    @Override
    public void unregisterResponseFileVariable(String name) {
        responseFileVariables.remove(name);
    }

    @Override
    public String toString() {
        return variables.toString();
    }

    /** An installation component or file set: selected or not, hidden or shown, changeable by the user or locked. */
    public static class Component implements InstallationComponentSetup {
        private final String name;
        private boolean selected;
        private boolean hidden;
        private boolean changeable = true;

        Component(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean isSelected() {
            return selected;
        }

        @Override
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isHidden() {
            return hidden;
        }

        @Override
        public void setHidden(boolean hidden) {
            this.hidden = hidden;
        }

        public boolean isChangeable() {
            return changeable;
        }

        @Override
        public void setChangeable(boolean changeable) {
            this.changeable = changeable;
        }

        @Override
        public String toString() {
            return name + (selected ? " selected" : " not selected") + (hidden ? ", hidden" : "") + (changeable ? "" : ", not changeable");
        }
    }

    /** A launcher of the project. */
    private static class Launcher implements LauncherSetup {
        private final String id;
        private final String name;
        private final String relativeFileName;

        Launcher(String id, String name, String relativeFileName) {
            this.id = id;
            this.name = name;
            this.relativeFileName = relativeFileName;
        }

        @Override
        public String getRelativeFileName() {
            return relativeFileName;
        }

        @Override
        public String toString() {
            return id + " " + name + " (" + relativeFileName + ")";
        }
    }

    private static class ConsoleProgress implements ProgressInterface {
        private int percent;

        @Override
        public void setStatusMessage(String message) {
            System.out.println("[status] " + message);
        }

        @Override
        public void setDetailMessage(String message) {
            System.out.println("[detail] " + message);
        }

        @Override
        public void setPercentCompleted(int percent) {
            this.percent = percent;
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
}
