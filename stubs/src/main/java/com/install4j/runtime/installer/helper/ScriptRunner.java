// The runner: plays the installer runtime's part for the classes of a run; part of the runtime stand-in (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.helper;

import com.install4j.api.ApplicationRegistry;
import com.install4j.api.actions.AbstractInstallOrUninstallAction;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.beans.ExternalFile;
import com.install4j.api.beans.ScriptProperty;
import com.install4j.api.context.Context;
import com.install4j.api.context.ControlButtonType;
import com.install4j.api.context.FileInfo;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.context.WizardContext;
import com.install4j.api.formcomponents.AbstractFormComponent;
import com.install4j.api.formcomponents.ComponentTuple;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.AbstractInstallerOrUninstallerScreen;
import com.install4j.api.screens.Console;
import com.install4j.api.screens.FormPanelContainer;
import com.install4j.api.screens.Screen;
import com.install4j.runtime.beans.formcomponents.TextfieldComponent;
import com.install4j.runtime.installer.ConsoleContext;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.EnumMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Plays the installer runtime's part for scripts, actions, screens and form components, run in the order given with one context.
 * Usage: as {@link #main} prints it when no class is given.
 */
public class ScriptRunner {
    private final ConsoleContext context = new ConsoleContext();
    private final Deque<String> values = new ArrayDeque<>();
    private final Deque<Object> objects = new ArrayDeque<>();
    private final Map<String, FormComponent> formComponents = new LinkedHashMap<>();
    private final Map<String, String> beanProperties = new LinkedHashMap<>();
    private final RunnerWizard wizard = new RunnerWizard();
    private final Map<Screen, JComponent> screenComponents = new IdentityHashMap<>();
    private JFrame window;
    private TextfieldComponent formComponent;
    private boolean uninstall;
    private boolean gui;

    public ScriptRunner() {
        context.setWizardContext(wizard);
    }

    public static void main(String[] args) throws Exception {
        ScriptRunner runner = new ScriptRunner();
        int i = 0;
        for (; i < args.length && args[i].startsWith("--"); i++) {
            switch (args[i]) {
                case "--unattended" -> runner.context.setMode(false, true);
                case "--gui" -> {
                    runner.context.setMode(false, false);
                    runner.gui = true;
                }
                case "--uninstall" -> runner.uninstall = true;
                default -> throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        if (i >= args.length) {
            System.err.println("usage: ScriptRunner [--unattended | --gui | --uninstall] CLASS [bean:property=value]... [CLASS [bean:property=value]...]... [name=value | int:name=1 | long:name=1 | boolean:name=true | list:name=a,b | array:name=a,b | compiler:name=value | i18n:key=pattern | component:id=true | installed:id=version,dir[,name=value...] | launcher:id=name,file | arg:value]...");
            System.exit(2);
        }
        // the classes in the order given, each with the bean settings that follow it; every other setting is for the whole run
        List<String> classNames = new ArrayList<>();
        List<List<String>> beanSettings = new ArrayList<>();
        for (; i < args.length; i++) {
            if (classNames.isEmpty() || !args[i].startsWith("arg:") && !args[i].contains("=")) {
                classNames.add(args[i]);
                beanSettings.add(new ArrayList<>());
            } else if (args[i].startsWith("bean:")) {
                beanSettings.get(beanSettings.size() - 1).add(args[i]);
            } else {
                runner.setting(args[i]);
            }
        }
        runner.context.getChangedVariables().clear();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        runner.runAll(classNames, beanSettings);
        // the run ends when the work that the class started in the background has ended
        for (Thread thread = backgroundThread(before); thread != null; thread = backgroundThread(before)) {
            thread.join();
        }
        runner.context.fireFinished();
        runner.report();
    }

    /**
     * Runs the classes in the order given, as the runtime runs a project's actions and screens, and prints each result.
     * With --gui a screen stays in the run's window until Next, Back or Cancel is pressed: Next goes on with the class after
     * it, Back shows the screen before, Cancel ends the run.
     */
    private void runAll(List<String> classNames, List<List<String>> beanSettings) throws Exception {
        Object[] instances = new Object[classNames.size()];
        Deque<Integer> shownScreens = new ArrayDeque<>();
        boolean navigated = false;
        for (int i = 0; i < instances.length; ) {
            if (instances[i] == null) {
                beanProperties.clear();
                beanSettings.get(i).forEach(this::setting);
                instances[i] = create(Class.forName(classNames.get(i)));
            }
            wizard.pressed.clear();
            Object result = runInstance(instances[i]);
            System.out.println((instances.length > 1 ? instances[i].getClass().getSimpleName() + " " : "") + "result: " + text(result));
            if (!gui || !(instances[i] instanceof Screen) || GraphicsEnvironment.isHeadless()) {
                i++;
                continue;
            }
            ControlButtonType pressed = wizard.pressed.take();
            navigated = true;
            // the runtime's buttons as the next screen finds them
            SwingUtilities.invokeAndWait(wizard::reset);
            if (pressed == ControlButtonType.CANCEL) {
                System.out.println("canceled");
                break;
            }
            if (pressed == ControlButtonType.NEXT) {
                shownScreens.push(i++);
            } else if (!shownScreens.isEmpty()) {
                i = shownScreens.pop();
            }
        }
        if (navigated) {
            SwingUtilities.invokeAndWait(window::dispose);
        }
    }

    /** A thread of the run's own work that was not there before it and still runs (not one of Swing's). */
    private static Thread backgroundThread(Set<Thread> before) {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread) && thread.isAlive() && !thread.isDaemon() && !thread.getName().startsWith("AWT-")) {
                return thread;
            }
        }
        return null;
    }

    public ConsoleContext getContext() {
        return context;
    }

    /** Applies one command-line setting. */
    public void setting(String setting) {
        if (setting.startsWith("arg:")) {
            values.add(setting.substring(4));
            return;
        }
        int eq = setting.indexOf('=');
        if (eq < 0) {
            throw new IllegalArgumentException("expected name=value: " + setting);
        }
        String name = setting.substring(0, eq);
        String value = setting.substring(eq + 1);
        if (name.startsWith("bean:")) {
            beanProperties.put(name.substring(5), value);
        } else if (name.startsWith("compiler:")) {
            context.setCompilerVariable(name.substring(9), value);
        } else if (name.startsWith("i18n:")) {
            context.setMessage(name.substring(5), value);
        } else if (name.startsWith("installed:")) {
            // version,dir and then the compiler variables of the installer that made it
            String[] parts = value.split(",");
            Map<String, String> compilerVariables = new LinkedHashMap<>();
            for (int i = 2; i < parts.length; i++) {
                String[] variable = parts[i].split("=", 2);
                compilerVariables.put(variable[0], variable[1]);
            }
            ApplicationRegistry.register(new ApplicationRegistry.ApplicationInfo(name.substring(10), parts[0], new File(parts[1]), compilerVariables));
        } else if (name.startsWith("launcher:")) {
            String[] nameAndFile = value.split(",", 2);
            context.addLauncher(name.substring(9), nameAndFile[0], nameAndFile[1]);
        } else if (name.startsWith("int:")) {
            context.setVariable(name.substring(4), Integer.valueOf(value));
        } else if (name.startsWith("long:")) {
            context.setVariable(name.substring(5), Long.valueOf(value));
        } else if (name.startsWith("boolean:")) {
            context.setVariable(name.substring(8), Boolean.valueOf(value));
        } else if (name.startsWith("list:")) {
            context.setVariable(name.substring(5), value.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(value.split(","))));
        } else if (name.startsWith("array:")) {
            context.setVariable(name.substring(6), value.isEmpty() ? new String[0] : value.split(","));
        } else if (name.startsWith("component:")) {
            context.getInstallationComponentById(name.substring(10)).setSelected(Boolean.parseBoolean(value));
        } else {
            context.setVariable(name, value);
        }
    }

    /** Hands this object to the script as its next argument of the object's type (a Swing component, a screen, ...). */
    public void argument(Object value) {
        objects.add(value);
    }

    /** The form environment that the screens and scripts of this run get. */
    public FormEnvironment getFormEnvironment() {
        return new RunnerFormEnvironment();
    }

    /** Adds a form component that the form environment hands out by id. */
    public void addFormComponent(String id, FormComponent component) {
        formComponents.put(id, component);
    }

    /** Runs the class as the runtime would and returns its result. */
    public Object run(Class<?> type) throws Exception {
        return runInstance(create(type));
    }

    /** A new instance of the class; a bean gets its bean properties and, as a form screen, its form panel. */
    private Object create(Class<?> type) throws Exception {
        Object instance = newInstance(type);
        if (instance instanceof Script) {
            return instance;
        }
        setProperties(instance);
        if (instance instanceof FormPanelContainer) {
            ((FormPanelContainer) instance).setFormPanel(new JPanel(), new RunnerFormEnvironment());
        }
        return instance;
    }

    private Object runInstance(Object bean) throws Exception {
        Class<?> type = bean.getClass();
        if (bean instanceof Script) {
            Script script = (Script) bean;
            Method eval = null;
            for (Method m : type.getDeclaredMethods()) {
                // the script's own method, named eval or (in some scripts) after what it does
                if (m.getName().equals("eval") || eval == null && !m.getName().equals("evaluate") && m.getParameterCount() > 0
                        && Context.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    eval = m;
                }
            }
            Class<?>[] types = eval == null ? new Class<?>[] {InstallerContext.class} : eval.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                args[i] = argument(types[i]);
            }
            return script.evaluate(args);
        }
        if (bean instanceof InstallAction && !(uninstall && bean instanceof UninstallAction)) {
            ((InstallAction) bean).init(context);
            return ((InstallAction) bean).install(context);
        }
        if (bean instanceof UninstallAction) {
            ((UninstallAction) bean).init(context);
            return ((UninstallAction) bean).uninstall(context);
        }
        if (bean instanceof Screen) {
            Screen screen = (Screen) bean;
            if (gui) {
                // the runtime builds a screen's component once and shows it again when the user comes back
                if (show(screen.getTitle(), () -> screenComponents.computeIfAbsent(screen, Screen::createComponent), screen.hasDefaultButtons())) {
                    // as the runtime tells a screen once it shows it
                    SwingUtilities.invokeAndWait(screen::activated);
                }
                return null;
            }
            return screen.handleConsole(new Console());
        }
        if (bean instanceof AbstractFormComponent) {
            if (gui) {
                show(type.getSimpleName(), ((AbstractFormComponent) bean)::createCenterComponent, false);
            }
            return bean;
        }
        throw new IllegalArgumentException(type.getName() + " is no script, action, screen or form component");
    }

    /** Sets the bean properties given as bean:name=value, as the runtime sets a bean's configured properties. */
    private void setProperties(Object bean) throws Exception {
        Map<String, PropertyDescriptor> descriptors = new LinkedHashMap<>();
        for (PropertyDescriptor descriptor : Introspector.getBeanInfo(bean.getClass()).getPropertyDescriptors()) {
            descriptors.put(descriptor.getName(), descriptor);
        }
        for (Map.Entry<String, String> property : beanProperties.entrySet()) {
            PropertyDescriptor descriptor = descriptors.get(property.getKey());
            if (descriptor == null || descriptor.getWriteMethod() == null) {
                throw new IllegalArgumentException("no bean property " + property.getKey() + " in " + bean.getClass().getName());
            }
            descriptor.getWriteMethod().invoke(bean, convert(property.getValue(), descriptor.getPropertyType()));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(String value, Class<?> type) {
        if (type == ExternalFile.class) {
            return new ExternalFile(value);
        }
        if (type == File.class) {
            return new File(value);
        }
        if (type == File[].class) {
            return Arrays.stream(value.split(",")).map(File::new).toArray(File[]::new);
        }
        if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(value);
        }
        if (type == int.class || type == Integer.class) {
            return Integer.valueOf(value);
        }
        if (type.isEnum()) {
            return Enum.valueOf((Class<Enum>) type, value);
        }
        if (type == ScriptProperty.class) {
            return new ScriptProperty(value);
        }
        return value;
    }

    /** Runs the compiled script that a script property names with the given arguments. */
    public static Object runScript(ScriptProperty property, Object... args) throws Exception {
        return ((Script) newInstance(Class.forName(property.getValue()))).evaluate(args);
    }

    private static Object newInstance(Class<?> type) throws Exception {
        var constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /**
     * Shows the component in the run's window, with the runtime's Back, Next and Cancel buttons under it when asked; false when
     * there is no display (then it is only built). Closing the window cancels the run.
     */
    private boolean show(String title, java.util.function.Supplier<JComponent> component, boolean defaultButtons) throws Exception {
        if (GraphicsEnvironment.isHeadless()) {
            System.out.println("no display: " + title + " built " + component.get().getClass().getName());
            return false;
        }
        SwingUtilities.invokeAndWait(() -> {
            if (window == null) {
                window = new JFrame();
                window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                window.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        wizard.pressCancelButton();
                    }
                });
            }
            window.setTitle(title);
            window.getContentPane().removeAll();
            window.add(component.get());
            if (defaultButtons) {
                window.add(wizard.buttons, BorderLayout.PAGE_END);
            }
            window.pack();
            // drawn again also when the screen comes back at the window's size
            window.repaint();
            window.setLocationRelativeTo(null);
            window.setVisible(true);
        });
        return true;
    }

    private Object argument(Class<?> type) throws Exception {
        if (!objects.isEmpty() && type.isInstance(objects.peek())) {
            return objects.remove();
        }
        if (type.isAssignableFrom(ConsoleContext.class)) {
            return context;
        }
        if (type == InstallAction.class || type == UninstallAction.class) {
            return new RunnerAction();
        }
        if (Screen.class.isAssignableFrom(type)) {
            return new AbstractInstallerOrUninstallerScreen() {
                @Override
                public JComponent createComponent() {
                    return new JPanel();
                }
            };
        }
        if (type == FormEnvironment.class) {
            return new RunnerFormEnvironment();
        }
        if (type == FormComponent.class) {
            // a text field: the scripts of text-field components cast their component to it
            formComponent = new TextfieldComponent();
            return formComponent;
        }
        if (type == Console.class) {
            return new Console();
        }
        if (type == InstallationComponentSetup.class) {
            return context.getInstallationComponentById(values.remove());
        }
        if (type == FileInfo.class) {
            String path = values.remove();
            return (FileInfo) () -> path;
        }
        if (type == File.class) {
            return new File(values.remove());
        }
        if (type == String.class || type == Object.class) {
            return values.poll();
        }
        if (type == Boolean.class || type == boolean.class) {
            return Boolean.valueOf(values.remove());
        }
        if (type == Integer.class || type == int.class) {
            return Integer.valueOf(values.remove());
        }
        if (type == Character.class || type == char.class) {
            return values.remove().charAt(0);
        }
        if (formComponent != null && type.isInstance(formComponent.getConfigurationObject())) {
            // the form component's own Swing object, as its init script gets it
            return formComponent.getConfigurationObject();
        }
        return newInstance(type);
    }

    private void report() {
        if (context.getExitCode() != null) {
            System.out.println("exit code: " + context.getExitCode());
        }
        context.getChangedVariables().forEach((name, value) -> System.out.println("variable " + name + " = " + text(value)));
        String fieldText = formComponent == null ? "" : ((JTextField) formComponent.getConfigurationObject()).getText();
        if (!fieldText.isEmpty()) {
            System.out.println("text field: " + fieldText);
        }
        context.getInstallationComponents().forEach(component -> System.out.println("component " + component));
        context.getFileSets().forEach(fileSet -> System.out.println("file set " + fileSet));
        if (!context.getResponseFileVariables().isEmpty()) {
            System.out.println("response file variables: " + context.getResponseFileVariables());
        }
    }

    /** A value as the report shows it: arrays with their elements. */
    private static String text(Object value) {
        return value instanceof Object[] ? Arrays.deepToString((Object[]) value) : String.valueOf(value);
    }

    /** The action a script belongs to: it does nothing of its own. */
    private static class RunnerAction extends AbstractInstallOrUninstallAction {
        @Override
        public boolean install(InstallerContext context) {
            return true;
        }

        @Override
        public boolean uninstall(UninstallerContext context) {
            return true;
        }
    }

    /** The runtime's wizard for the run: its Back, Next and Cancel buttons, and the presses that move between the run's screens. */
    private static class RunnerWizard implements WizardContext {
        private static final Map<ControlButtonType, String> TEXTS = Map.of(ControlButtonType.PREVIOUS, "< Back", ControlButtonType.NEXT, "Next >", ControlButtonType.CANCEL, "Cancel");
        private final BlockingQueue<ControlButtonType> pressed = new LinkedBlockingQueue<>();
        private final Map<ControlButtonType, JButton> controls = new EnumMap<>(ControlButtonType.class);
        private final JPanel buttons = new JPanel(new FlowLayout(FlowLayout.TRAILING));

        RunnerWizard() {
            for (ControlButtonType type : List.of(ControlButtonType.PREVIOUS, ControlButtonType.NEXT, ControlButtonType.CANCEL)) {
                JButton button = new JButton(TEXTS.get(type));
                button.addActionListener(e -> pressed.add(type));
                controls.put(type, button);
                buttons.add(button);
            }
        }

        /** The buttons as a screen finds them when it shows. */
        void reset() {
            controls.forEach((type, button) -> {
                button.setText(TEXTS.get(type));
                button.setVisible(true);
                button.setEnabled(true);
            });
        }

        @Override
        public void setControlButtonVisible(ControlButtonType type, boolean visible) {
            controls.get(type).setVisible(visible);
        }

        @Override
        public void setControlButtonEnabled(ControlButtonType type, boolean enabled) {
            controls.get(type).setEnabled(enabled);
        }

        @Override
        public void setControlButtonText(ControlButtonType type, String text) {
            controls.get(type).setText(text);
        }

        @Override
        public void setCancelButtonVisible(boolean visible) {
            setControlButtonVisible(ControlButtonType.CANCEL, visible);
        }

        @Override
        public void setNextButtonVisible(boolean visible) {
            setControlButtonVisible(ControlButtonType.NEXT, visible);
        }

        @Override
        public void setNextButtonEnabled(boolean enabled) {
            setControlButtonEnabled(ControlButtonType.NEXT, enabled);
        }

        @Override
        public void setNextButtonText(String text) {
            setControlButtonText(ControlButtonType.NEXT, text);
        }

        @Override
        public void setBackButtonVisible(boolean visible) {
            setControlButtonVisible(ControlButtonType.PREVIOUS, visible);
        }

        @Override
        public void setBackEnabled(boolean enabled) {
            setControlButtonEnabled(ControlButtonType.PREVIOUS, enabled);
        }

        @Override
        public void setForwardEnabled(boolean enabled) {
            setControlButtonEnabled(ControlButtonType.NEXT, enabled);
        }

        @Override
        public void pressNextButton() {
            pressed.add(ControlButtonType.NEXT);
        }

        @Override
        public void pressPreviousButton() {
            pressed.add(ControlButtonType.PREVIOUS);
        }

        @Override
        public void pressCancelButton() {
            pressed.add(ControlButtonType.CANCEL);
        }
    }

    private class RunnerFormEnvironment implements FormEnvironment {
        @Override
        public FormComponent getFormComponentById(String id) {
            return formComponents.get(id);
        }

        @Override
        public void reinitializeFormComponents() {
        }

        @Override
        public void saveFormComponents() {
        }

        @Override
        public void resetFormComponents() {
        }

        @Override
        public ComponentTuple getComponentTuple(FormComponent component) {
            Object center = component.getConfigurationObject();
            return new ComponentTuple(null, center instanceof JComponent ? (JComponent) center : null, null);
        }

        @Override
        public FormComponent[] getFormComponents() {
            return formComponents.values().toArray(new FormComponent[0]);
        }

        @Override
        public boolean handleConsole(Console console) {
            return true;
        }
    }
}
