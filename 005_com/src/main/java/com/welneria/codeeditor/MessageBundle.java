package com.welneria.codeeditor;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The editor's message texts (messages.properties next to this class), formatted with their
 * arguments.
 */
public class MessageBundle {
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.welneria.codeeditor.messages");

    public static String getString(String key, Object[] args) {
        return MessageFormat.format(BUNDLE.getString(key), args);
    }
}
