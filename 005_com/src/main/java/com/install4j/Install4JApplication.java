package com.install4j;

import com.exe4j.AppConstants;
import com.install4j.config.ProjectConfig;
import com.install4j.gui.ConfigurationView;
import com.install4j.gui.views.FilesView;
import com.install4j.gui.views.GeneralSettingsView;
import com.install4j.gui.views.InstallerView;
import com.install4j.gui.views.LaunchersView;
import com.install4j.gui.views.MediaView;
import com.install4j.gui.views.codesigning.SettingsStepView;
import com.install4j.gui.views.lookandfeel.LookAndFeelPanel;
import com.install4j.gui.views.mergedprojects.MergedProjectsView;
import com.install4j.gui.views.modules.ModuleEditorContext;
import com.install4j.gui.views.modules.ModuleListView;
import com.install4j.gui.views.settings.SettingsView;
import com.install4j.gui.views.settings.associations.AssociationEditorHost;
import com.install4j.gui.views.settings.associations.AssociationEditorView;
import com.install4j.jdk.InstalledJdk;
import com.install4j.jdk.JdkIdentity;
import com.exe4j.model.BaseConfigProvider;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import java.awt.Component;
import java.io.File;
import java.util.List;

/**
 * The desktop tool's application object: its version and its data directory in the user's home,
 * and its main windows, one per project, each showing the views of the project's steps.
 */
public class Install4JApplication {
    private static final Install4JApplication INSTANCE = new Install4JApplication();
    private static boolean guiMode;

    public static Install4JApplication getInstance() {
        return INSTANCE;
    }

    /** The version from the jar manifest; "dev" when run from classes. */
    public static String getVersion() {
        String version = Install4JApplication.class.getPackage().getImplementationVersion();
        return version != null ? version : "dev";
    }

    private static volatile boolean busy;

    public static void setGuiMode(boolean guiMode) {
        Install4JApplication.guiMode = guiMode;
    }

    public void initialize() {
        getDataDirectory().mkdirs();
    }

    /** Opens a main window on a new project. */
    public void start(String[] args) {
        SwingUtilities.invokeLater(() -> openWindow(new ProjectConfig()).setVisible(true));
    }

    public void openInNewWindows(List<?> configurations) {
        for (Object configuration : configurations) {
            openWindow(configuration instanceof ProjectConfig ? (ProjectConfig) configuration : new ProjectConfig()).setVisible(true);
        }
    }

    /** A main window over the project: one tab per step view. */
    public ConfigurationView openWindow(ProjectConfig projectConfig) {
        ConfigurationView window = new ConfigurationView();
        window.setProjectConfig(projectConfig);
        window.setTitle(AppConstants.PRODUCT_NAME);
        window.setDefaultCloseOperation(guiMode ? WindowConstants.EXIT_ON_CLOSE : WindowConstants.DISPOSE_ON_CLOSE);
        JTabbedPane steps = new JTabbedPane(JTabbedPane.LEFT);
        addStep(window, steps, "General Settings", new GeneralSettingsView(window));
        addStep(window, steps, "Files", new FilesView(window));
        addStep(window, steps, "Launchers", new LaunchersView(window));
        addStep(window, steps, "Installer", new InstallerView(window));
        addStep(window, steps, "Media", new MediaView(window));
        addStep(window, steps, "Merged Projects", new MergedProjectsView(new SettingsStepView(window)));
        addStep(window, steps, "Look & Feel", new LookAndFeelPanel(window, projectConfig::getLookAndFeelConfig, null));
        ModuleListView modules = new ModuleListView(steps, window, new RunningJdk());
        modules.setEntries(projectConfig.getModuleEntries());
        addStep(window, steps, "Modules", modules);
        addStep(window, steps, "File Associations", new AssociationEditorView(new AssociationEditorHost(new SettingsView(), projectConfig.getAssociations())));
        window.getContentPane().add(steps);
        window.getView(MergedProjectsView.class).setItems(projectConfig.getMergedProjects());
        steps.addChangeListener(e -> window.showView(steps.getSelectedComponent()));
        window.showView(steps.getSelectedComponent());
        window.setSize(1000, 700);
        // The look-and-feel step edits the project's look and feel once bound to it.
        window.getView(LookAndFeelPanel.class).applyConfig();
        return window;
    }

    private static void addStep(ConfigurationView window, JTabbedPane steps, String title, Component view) {
        window.putView(view.getClass(), view);
        steps.addTab(title, view);
    }

    /** The module step offers the modules of the JDK this program runs on. */
    private static class RunningJdk implements ModuleEditorContext, BaseConfigProvider, InstalledJdk {
        public JdkIdentity getJdkSourceConfig() { return this; }
        public String getId() { return "installed"; }
        public String getRelease() { return System.getProperty("java.version"); }
        public File getHomeDirectory() { return new File(System.getProperty("java.home")); }
        public File getBaseConfig() { return new File(System.getProperty("user.dir")); }
    }

    /** True while a long task (a build, a project load) runs; views then ignore double clicks. */
    public static boolean isBusy() {
        return busy;
    }

    /** The class path the script compiler gets: the entries of this program's own class path. */
    public java.util.List<File> getCompilerClassPath(boolean includeRuntime) {
        java.util.List<File> files = new java.util.ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                files.add(new File(entry));
            }
        }
        return files;
    }

    public File getDataDirectory() {
        return new File(System.getProperty("user.home"), "." + AppConstants.PRODUCT_NAME);
    }
}
