/*
 * Describes the action that counts JSONPath matches in a JSON file and stores the count in an
 * installer variable. The constructor registers the inherited file property, then the JSONPath
 * expression and the result variable. Validation of all three comes unchanged from
 * AbstractReadJsonPathActionBeanInfo.
 */
package com.install4j.gui.views.installer.beaninfos.actions.json;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.extensions.json.CountJsonPathAction;
import com.install4j.gui.views.installer.beaninfos.RegisteredBeanInfo;

@RegisteredBeanInfo
public class CountJsonPathActionBeanInfo extends AbstractReadJsonPathActionBeanInfo {
    public CountJsonPathActionBeanInfo() {
        super("Count occurrences in a JSON file", "Count the occurrences of a " + JsonBeanInfoHelper.getJsonPathLink() +
                " expression in a JSON file and save the result to an installer variable.", CountJsonPathAction.class);

        // Must run first so the file property comes before the path and variable descriptors.
        addCommonProperties();

        // The help text defines the count per case: for example, a definite path to an array of
        // three elements gives 3, a definite path to a string gives 1 if found and 0 if not. The
        // "&lt;" in the example is escaped because the text is HTML.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(
                        JsonBeanInfoHelper.PROPERTY_JSON_PATH, getBeanClass(), JsonBeanInfoHelper.DISPLAY_NAME_JSON_PATH,
                        "The JSONPath whose occurrences should be counted.<p>An indefinite expression " +
                                JsonBeanInfoHelper.INDEFINITE_EXPRESSION_INFO + " counts the number of matches, " +
                                "a definite expression pointing to a JSON array counts the number of array elements, " +
                                "and a definite expression pointing to a JSON object counts the number of keys. " +
                                "For other definite expressions, the count will be 1 if a match is found and 0 if no match was found.</p>" +
                                "<p>Example : <tt>$.store.book[?(@.price &lt; 10)]</tt></p>"));

        // The declared value class Integer matches the type promised in the help text, where a
        // missing path yields zero.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(
                        PROPERTY_VARIABLE_NAME, getBeanClass(), "Variable name",
                        "The name of the variable that will be set to the result of the count as a <tt>" +
                                "java.lang.Integer</tt>. " +
                                "Enter the variable without the installer prefix and the dollar sign. If the JSONPath cannot be found, the " +
                                "variable value will be zero.",
                        "variableName")
                        .setVariableValueClass(Integer.class));
    }
}
