package controller;

import java.util.ResourceBundle;

/**
 * The application's texts: {@code tr} looks a key up in {@code lang/messages.properties} (for the
 * default locale); a key without text is shown as it is.
 */
public class Application {

    private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("lang.messages");

    public static String tr(String key) {
        return MESSAGES.containsKey(key) ? MESSAGES.getString(key) : key;
    }
}
