// Stand-in for the installer runtime's AbstractBean (not the real runtime; see README, stubs/).
package com.install4j.api.beans;

import com.install4j.api.context.Context;
import com.install4j.runtime.installer.ConsoleContext;

import java.io.File;
import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbstractBean implements Serializable, Bean {
    // a variable that holds no other: the innermost ones are replaced first
    private static final Pattern VARIABLE = Pattern.compile("\\$\\{(installer|compiler|i18n):([^${}]+)}");
    // a message with arguments: ${i18n:Key(arg1,arg2)}
    private static final Pattern MESSAGE_WITH_ARGUMENTS = Pattern.compile("([^(]+)\\((.*)\\)");

    public static String replaceVariables(String text) {
        Context current = ConsoleContext.current();
        if (text == null || current == null) {
            return text;
        }
        for (Matcher m = VARIABLE.matcher(text); m.find(); m = VARIABLE.matcher(text)) {
            StringBuilder out = new StringBuilder();
            do {
                String name = m.group(2);
                Matcher message = MESSAGE_WITH_ARGUMENTS.matcher(name);
                Object value = switch (m.group(1)) {
                    case "installer" -> current.getVariable(name);
                    case "compiler" -> current.getCompilerVariable(name);
                    default -> message.matches() ? current.getMessage(message.group(1), (Object[]) message.group(2).split(",")) : current.getMessage(name);
                };
                m.appendReplacement(out, Matcher.quoteReplacement(value == null ? "" : value.toString()));
            } while (m.find());
            m.appendTail(out);
            text = out.toString();
        }
        return text;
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
