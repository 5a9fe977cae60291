package com.belbeno.nexpose.install4j;

import com.belbeno.nexpose.install4j.extensions.CustomComponentsScreen;
import com.belbeno.nexpose.install4j.extensions.CustomFormPanelScreen;
import com.belbeno.nexpose.install4j.extensions.CustomInstallationScreen;
import com.belbeno.nexpose.install4j.extensions.CustomLicenseScreen;
import com.belbeno.nexpose.install4j.extensions.CustomStandardProgramGroupScreen;
import com.belbeno.nexpose.install4j.extensions.CustomUninstallationScreen;
import com.belbeno.nexpose.install4j.extensions.HeatBarFormComponent;
import com.belbeno.nexpose.install4j.extensions.ICustomInstallerScreen;
import com.belbeno.nexpose.install4j.extensions.JBackgroundPanel;
import com.belbeno.nexpose.install4j.extensions.MainCustomInstallerScreenBeanInfo;
import com.belbeno.nexpose.install4j.extensions.SystemPrerequisitesScreen;
import com.belbeno.nexpose.install4j.extensions.WelcomeFormPanelScreen;
import com.install4j.api.beans.ExternalFile;
import com.install4j.api.screens.FormPanelContainer;
import com.install4j.runtime.installer.helper.ScriptRunner;
import com.install4j.runtime.util.DisplayTextArea;
import com.install4j.script.I4jScript_Internal_4;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

class ExtensionScreensTest {
    private ScriptRunner runner;

    @BeforeEach
    void start() throws Exception {
        runner = Installer.start();
        // The welcome screen is configured with the background image that the later screens share.
        new WelcomeFormPanelScreen().setImageFile(new ExternalFile("src/main/resources/background.png"));
    }

    /** Builds a screen as the runtime shows it: a form screen gets its form panel first. */
    private JComponent show(ICustomInstallerScreen screen) {
        if (screen instanceof FormPanelContainer) {
            ((FormPanelContainer) screen).setFormPanel(new JPanel(), runner.getFormEnvironment());
        }
        screen.setTitleText("Title of " + screen.getClass().getSimpleName());
        screen.setNavigationLabel(screen.getClass().getSimpleName());
        return screen.createComponent();
    }

    private static <T extends Component> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : root.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    @Test
    void customScreensBuildTitleNavigationContentAndButtons() {
        ICustomInstallerScreen[] screens = {new WelcomeFormPanelScreen(), new CustomFormPanelScreen(), new SystemPrerequisitesScreen(),
            new CustomComponentsScreen(), new CustomInstallationScreen(), new CustomLicenseScreen(),
            new CustomStandardProgramGroupScreen(), new CustomUninstallationScreen()};
        for (ICustomInstallerScreen screen : screens) {
            JComponent component = show(screen);
            assertInstanceOf(JBackgroundPanel.class, component);
            assertEquals(4, component.getComponentCount(), screen.getClass().getSimpleName());
            List<String> labels = find(component, JLabel.class).stream().map(JLabel::getText).collect(Collectors.toList());
            assertTrue(labels.contains("Title of " + screen.getClass().getSimpleName()), labels.toString());
        }
    }

    @Test
    void finalScreenShowsOnlyFinishWhichEndsTheInstaller() {
        SystemPrerequisitesScreen screen = new SystemPrerequisitesScreen();
        screen.setFinalScreen(true);
        JComponent component = show(screen);
        List<AbstractButton> visible = find(component, AbstractButton.class).stream().filter(Component::isVisible).collect(Collectors.toList());
        assertEquals(1, visible.size());
        assertEquals("ButtonFinish", visible.get(0).getText());
        runner.getContext().setVariable("launchState", InstallerStatusEnum.INSTALLER_FAILED);
        visible.get(0).doClick();
        assertEquals(InstallerStatusEnum.INSTALLER_FAILED.getStatusValue(), runner.getContext().getExitCode());
    }

    @Test
    void heatBarShowsPasswordStrengthAndKeepsLevelsInRange() {
        HeatBarFormComponent heatBar = new HeatBarFormComponent();
        JComponent bar = heatBar.createCenterComponent();
        JLabel text = find(bar, JLabel.class).stream().filter(l -> !l.getClass().getName().contains("Gradient")).findFirst().get();
        heatBar.updateGradientTarget(-3);
        // The messages are the i18n keys PasswordTooShort ... PasswordVeryStrong (no message file is loaded here).
        assertEquals("PasswordTooShort", text.getText());
        heatBar.updateGradientTarget(40);
        assertEquals("PasswordVeryStrong", text.getText());
    }

    @Test
    void beanInfoDescribesTheScreenPropertiesByTheirAccessors() {
        PropertyDescriptor[] descriptors = new MainCustomInstallerScreenBeanInfo().getPropertyDescriptors();
        List<String> names = Arrays.stream(descriptors).map(PropertyDescriptor::getName).collect(Collectors.toList());
        assertEquals(List.of("titleText", "navigationLabel", "cancelButtonVisible", "previousButtonVisible", "nextButtonVisible",
            "nextButtonEnabled", "finalScreen", "imageFile", "splashImageFile"), names);
        for (PropertyDescriptor descriptor : descriptors) {
            assertNotNull(descriptor.getReadMethod(), descriptor.getName());
            assertNotNull(descriptor.getWriteMethod(), descriptor.getName());
        }
    }

    @Test
    void licenseScreenPagesTheLicenseInTheConsoleAndNeedsAcceptance(@TempDir Path dir) throws Exception {
        Path license = dir.resolve("license.txt");
        StringBuilder text = new StringBuilder();
        for (int line = 1; line <= 20; line++) {
            text.append(String.format("%02d ", line)).append("x".repeat(57)).append('\n');
        }
        Files.writeString(license, text);
        runner.setting("bean:displayedTextFile=" + license);

        // keep reading twice (pages of at least 512 characters), then accept
        Installer.ConsoleRun accepted = Installer.console(runner, CustomLicenseScreen.class, "1\n1\n1\n");
        assertEquals(true, accepted.result());
        assertTrue(accepted.printed().contains("20 xxx"), accepted.printed());

        // acknowledged after the first page, then not accepted
        Installer.ConsoleRun refused = Installer.console(runner, CustomLicenseScreen.class, "2\n2\n");
        assertEquals(false, refused.result());
        assertFalse(refused.printed().contains("20 xxx"), refused.printed());
    }

    @Test
    void uninstallationScreenPrintsItsTitleInTheConsole() throws Exception {
        runner.setting("i18n:UninstallAppFullTitle=Uninstall {0}");
        runner.setting("compiler:PRODUCT_ACRONYM=NX");
        Installer.ConsoleRun run = Installer.console(runner, CustomUninstallationScreen.class, "");
        assertEquals(true, run.result());
        assertTrue(run.printed().contains("Uninstall NX\n"), run.printed());
    }

    @Test
    void runShowsTheWelcomeScreenThenOnNextTheLicenceWhoseNextWaitsForTheAcceptance(@TempDir Path dir) throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
        Path license = dir.resolve("license.txt");
        Files.writeString(license, "Terms of use\n");
        List<String> args = new ArrayList<>(List.of("--gui", I4jScript_Internal_4.class.getName(),
            WelcomeFormPanelScreen.class.getName(), "bean:imageFile=src/main/resources/background.png",
            CustomLicenseScreen.class.getName(), "bean:displayedTextFile=" + license));
        args.addAll(Arrays.asList(Installer.COMPILER_VARIABLES));
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        AtomicReference<Exception> failure = new AtomicReference<>();
        Thread run = new Thread(() -> {
            try {
                ScriptRunner.main(args.toArray(new String[0]));
            } catch (Exception e) {
                failure.set(e);
            }
        });
        try {
            run.start();
            JFrame window = await(() -> Arrays.stream(Frame.getFrames()).filter(f -> f.isShowing() && f instanceof JFrame
                && !find((JFrame) f, JBackgroundPanel.class).isEmpty()).map(JFrame.class::cast).findFirst().orElse(null));
            assertTrue(find(window, DisplayTextArea.class).isEmpty());
            press(window, "ButtonNext");
            DisplayTextArea text = await(() -> find(window, DisplayTextArea.class).stream().findFirst().orElse(null));
            assertEquals("Terms of use\n", text.getText());
            AbstractButton next = button(window, "ButtonNext");
            // the licence shows as not accepted, so its Next waits for the acceptance
            await(() -> next.isEnabled() ? null : next);
            press(window, "LicenseAccepted");
            assertTrue(next.isEnabled());
            press(window, "LicenseNotAccepted");
            assertFalse(next.isEnabled());
            press(window, "ButtonPrevious");
            await(() -> find(window, DisplayTextArea.class).isEmpty() ? true : null);
            press(window, "ButtonCancel");
            run.join(10_000);
        } finally {
            System.setOut(out);
        }
        assertNull(failure.get());
        assertFalse(run.isAlive());
        String output = printed.toString(StandardCharsets.UTF_8);
        assertTrue(output.contains("I4jScript_Internal_4 result: true") && output.contains("canceled\nvariable logger = "), output);
    }

    private static AbstractButton button(Container root, String text) {
        return find(root, AbstractButton.class).stream().filter(b -> b.isShowing() && b.getText().equals(text)).findFirst().orElseThrow();
    }

    private static void press(Container root, String text) throws Exception {
        SwingUtilities.invokeAndWait(() -> button(root, text).doClick());
    }

    /** The value once it is there, looked up between the event thread's tasks (the run shows its screens there). */
    private static <T> T await(Supplier<T> value) throws Exception {
        AtomicReference<T> found = new AtomicReference<>();
        for (int tries = 0; tries < 200; tries++) {
            SwingUtilities.invokeAndWait(() -> found.set(value.get()));
            if (found.get() != null) {
                return found.get();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not shown");
    }
}
