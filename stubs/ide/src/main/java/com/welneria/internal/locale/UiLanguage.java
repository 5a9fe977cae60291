// Stand-in for the desktop tool's UiLanguage (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.locale;

import java.util.Locale;

/** The language of the tool's user interface. */
public enum UiLanguage {
    ENGLISH(Locale.ENGLISH);

    private static UiLanguage current = ENGLISH;
    private final Locale locale;

    UiLanguage(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    public static UiLanguage getCurrent() {
        return current;
    }

    /** Makes this the interface language; with setDefault also the JVM's default locale. */
    public void activate(boolean setDefault) {
        current = this;
        if (setDefault) {
            Locale.setDefault(locale);
        }
    }
}
