/*
 * Describes the action that reads one or more JSONPath values from a JSON file into an installer
 * variable. The constructor adds the inherited file property, then the JSONPath expression and the
 * result variable, the same order the count action uses. Validation of all three keys is inherited
 * from AbstractReadJsonPathActionBeanInfo.
 */
package com.install4j.gui.views.installer.beaninfos.actions.json;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.extensions.json.ReadJsonPathAction;
import com.install4j.gui.views.installer.beaninfos.RegisteredBeanInfo;

@RegisteredBeanInfo
public class ReadJsonPathActionBeanInfo extends AbstractReadJsonPathActionBeanInfo {
    /**
     * Public because ModifyJsonPathActionBeanInfo quotes this name in its help text, so the label
     * and that reference change together.
     */
    public static final String NAME = "Read value from a JSON file";

    public ReadJsonPathActionBeanInfo() {
        super(NAME, "Read one or multiple values from a JSON file as specified by a " + JsonBeanInfoHelper.getJsonPathLink() +
                " expression and save the result to an installer variable.", ReadJsonPathAction.class);

        // Adds the file descriptor, which must be present before validateBean checks it.
        addCommonProperties();

        // A definite path such as $.store.book[0].author yields a single JSON value, while an
        // indefinite one such as $.store.book[*].author always yields a list, even with a single
        // match.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(
                        JsonBeanInfoHelper.PROPERTY_JSON_PATH, getBeanClass(), JsonBeanInfoHelper.DISPLAY_NAME_JSON_PATH,
                        "<p>The " + JsonBeanInfoHelper.getJsonPathLink() + " expression whose values should be read. If the " +
                                "path is indefinite (containing \"<tt>..</tt>\", \"<tt>?(&lt;expression&gt;)</tt>\" or multiple array indices), " +
                                "the result will always be a <tt>java.lang.List</tt> of JSON values.</p>" +
                                "<p>Example for reading a list of values: <tt>$.store.book[*].author</tt><br/>" +
                                " Example for reading a single value: <tt>$.store.book[0].author</tt></p>"));

        // The value class is Object because the result can be a string, number, boolean, list or
        // map, depending on what the path selects.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(
                        PROPERTY_VARIABLE_NAME, getBeanClass(), "Variable name for result",
                        "<p>The name of the variable that will be set with the value of the result. " +
                                "Enter the variable without the installer prefix and the dollar sign.</p>" +
                                "<p>The variable value is a JSON value. A JSON value is one of</p>" +
                                "<ul>" +
                                    "<li>a primitive JSON value (<tt>java.lang.String</tt>, <tt>java.lang.Integer</tt>, <tt>java.lang.Double</tt>, <tt>java.lang.Boolean</tt>)</li>" +
                                    "<li>a <tt>java.lang.List</tt> for JSON arrays. The list values are JSON values.</li>" +
                                    "<li>a <tt>java.lang.Map</tt> for JSON objects. The map keys are <tt>java.lang.String</tt> values, and the map values are JSON values.</li>" +
                                "</ul>",
                        "variableName")
                        .setVariableValueClass(Object.class));
    }
}
