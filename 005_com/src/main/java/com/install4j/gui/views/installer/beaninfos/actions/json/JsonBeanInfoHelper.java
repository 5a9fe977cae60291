/*
 * Holds the JSONPath property key, label and HTML snippets shared by the JSON action bean infos,
 * so their help texts and property names stay identical.
 */
package com.install4j.gui.views.installer.beaninfos.actions.json;

import com.welneria.internal.annotations.Nls2;

public class JsonBeanInfoHelper {
    public static final String PROPERTY_JSON_PATH = "jsonPath";
    public static final String DISPLAY_NAME_JSON_PATH = "JSONPath";
    /**
     * HTML-escaped so it can be spliced directly into descriptor help texts.
     */
    @Nls2
    public static final String INDEFINITE_EXPRESSION_INFO = "(containing \"<tt>..</tt>\", \"<tt>?(&lt;expression&gt;)</tt>\" or multiple array indices)";

    @Nls2
    public static String getJsonPathLink() {
        return "<a href=\"https://jsonpath.com/\">JSONPath</a>";
    }
}
