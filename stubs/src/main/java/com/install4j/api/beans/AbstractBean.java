// Stand-in for the installer runtime's AbstractBean (not the real runtime; see README, stubs/).
package com.install4j.api.beans;

import com.install4j.api.context.Context;
import com.install4j.runtime.installer.ConsoleContext;

import java.io.File;
import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractBean implements Serializable, Bean {
    private static final Pattern VARIABLE = Pattern.compile("\\$\\{(installer|compiler|i18n):([^}]+)}");
    public static String replaceVariables(String text) {
        Context current = ConsoleContext.current();
        if (text == null || current == null) {
            return text;
        }
        Matcher m = VARIABLE.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            String name = m.group(2);
            Object value = switch (m.group(1)) {
                case "installer" -> current.getVariable(name);
                case "compiler" -> current.getCompilerVariable(name);
                default -> current.getMessage(name);
            };
            m.appendReplacement(out, Matcher.quoteReplacement(value == null ? "" : value.toString()));
        }
        m.appendTail(out);
        return out.toString();
    }

    public static File replaceVariables(File file) {
        return file == null ? null : new File(replaceVariables(file.getPath()));
    }

    /** Text overrides of properties are not part of the stand-in: the value is returned as it is. */
    protected Object replaceWithTextOverride(String propertyName, Object value, Class<?> type) {
        return value;
    }

    protected boolean replaceWithTextOverride(String propertyName, boolean value) {
        return value;
    }

    /** Leaves the value of filteredPropertyName out of the log unless log is true. */
    protected Object maybeFilterLogReplacement(String propertyName, String filteredPropertyName, Object value, boolean log) {
        return !log && propertyName.equals(filteredPropertyName) ? "[not logged]" : value;
    }
}
