// The runner: plays the installer runtime's part for one class; part of the runtime stand-in (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.helper;

import com.install4j.api.ApplicationRegistry;
import com.install4j.api.actions.AbstractInstallOrUninstallAction;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.beans.ExternalFile;
import com.install4j.api.beans.ScriptProperty;
import com.install4j.api.context.Context;
import com.install4j.api.context.FileInfo;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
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

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import java.awt.GraphicsEnvironment;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Plays the installer runtime's part for one class: a script, an action, a screen or a form component.
 * Usage: ScriptRunner [--unattended | --gui | --uninstall] CLASS [name=value | int:name=1 | long:name=1 |
 * boolean:name=true | list:name=a,b | array:name=a,b | compiler:name=value | i18n:key=pattern | component:id=true |
 * installed:id=version,dir[,name=value...] | launcher:id=name,file | bean:property=value | arg:value]...
 */
public class ScriptRunner {
    private final ConsoleContext context = new ConsoleContext();
    private final Deque<String> values = new ArrayDeque<>();
    private final Deque<Object> objects = new ArrayDeque<>();
    private final Map<String, FormComponent> formComponents = new LinkedHashMap<>();
    private final Map<String, String> beanProperties = new LinkedHashMap<>();
    private TextfieldComponent formComponent;
    private boolean uninstall;
    private boolean gui;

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
            System.err.println("usage: ScriptRunner [--unattended | --gui | --uninstall] CLASS [name=value | int:name=1 | long:name=1 | boolean:name=true | list:name=a,b | array:name=a,b | compiler:name=value | i18n:key=pattern | component:id=true | installed:id=version,dir[,name=value...] | launcher:id=name,file | bean:property=value | arg:value]...");
            System.exit(2);
        }
        String className = args[i];
        for (i++; i < args.length; i++) {
            runner.setting(args[i]);
        }
        runner.context.getChangedVariables().clear();
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Object result = runner.run(Class.forName(className));
        // the run ends when the work that the class started in the background has ended
        for (Thread thread = backgroundThread(before); thread != null; thread = backgroundThread(before)) {
            thread.join();
        }
        runner.context.fireFinished();
        runner.report(result);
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
        if (Script.class.isAssignableFrom(type)) {
            Script script = (Script) newInstance(type);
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
        Object bean = newInstance(type);
        setProperties(bean);
        if (bean instanceof InstallAction && !(uninstall && bean instanceof UninstallAction)) {
            ((InstallAction) bean).init(context);
            return ((InstallAction) bean).install(context);
        }
        if (bean instanceof UninstallAction) {
            ((UninstallAction) bean).init(context);
            return ((UninstallAction) bean).uninstall(context);
        }
        if (bean instanceof FormPanelContainer) {
            ((FormPanelContainer) bean).setFormPanel(new JPanel(), new RunnerFormEnvironment());
        }
        if (bean instanceof Screen) {
            Screen screen = (Screen) bean;
            if (gui) {
                if (show(screen.getTitle(), screen::createComponent)) {
                    // as the runtime tells a screen once it shows it
                    SwingUtilities.invokeAndWait(screen::activated);
                }
                return null;
            }
            return screen.handleConsole(new Console());
        }
        if (bean instanceof AbstractFormComponent) {
            if (gui) {
                show(type.getSimpleName(), ((AbstractFormComponent) bean)::createCenterComponent);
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

    /** Shows the component in a window; false when there is no display (then it is only built). */
    private boolean show(String title, java.util.function.Supplier<JComponent> component) throws Exception {
        if (GraphicsEnvironment.isHeadless()) {
            System.out.println("no display: " + title + " built " + component.get().getClass().getName());
            return false;
        }
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame(title);
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.add(component.get());
            frame.pack();
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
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

    private void report(Object result) {
        System.out.println("result: " + text(result));
        if (context.getExitCode() != null) {
            System.out.println("exit code: " + context.getExitCode());
        }
        context.getChangedVariables().forEach((name, value) -> System.out.println("variable " + name + " = " + text(value)));
        if (formComponent != null && !((JTextField) formComponent.getConfigurationObject()).getText().isEmpty()) {
            System.out.println("text field: " + ((JTextField) formComponent.getConfigurationObject()).getText());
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

        /** The id the component was added with; it is also its name at design time. */
        @Override
        public String getId(FormComponent component) {
            for (Map.Entry<String, FormComponent> entry : formComponents.entrySet()) {
                if (entry.getValue() == component) {
                    return entry.getKey();
                }
            }
            return null;
        }

        @Override
        public String getDesignTimeName(FormComponent component) {
            return getId(component);
        }

        @Override
        public boolean handleConsole(Console console) {
            return true;
        }
    }
}
