/*
 * Describes the "Modify JSON files" action: the target files, a JSONPath expression, a
 * modification type and the inputs that only some types need. Dependent descriptors are tied to a
 * controlling property through PropertyDescriptorUtils.restrictTo, which is handed the controlling
 * key and the allowed values, forming two levels: the modification type gates the key names, the
 * script and the value source, and the value source in turn gates the text or variable input. The
 * log-replacement and fail-if-no-replacement properties are borrowed from the text-file
 * modification bean info. Validation only requires the files and the path.
 */
package com.install4j.gui.views.installer.beaninfos.actions.json;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.extensions.json.JsonModificationType;
import com.install4j.extensions.json.JsonValueSource;
import com.install4j.extensions.json.ModifyJsonPathAction;
import com.install4j.gui.views.installer.beaninfos.RegisteredBeanInfo;
import com.install4j.gui.views.installer.beaninfos.util.PropertyDescriptorUtils;
import com.install4j.gui.views.installer.beaninfos.actions.SystemActionBeanInfo;
import com.install4j.gui.views.installer.beaninfos.actions.text.AbstractModifyTextFileActionBeanInfo;

@RegisteredBeanInfo
public class ModifyJsonPathActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    /**
     * Keys of ModifyJsonPathAction bean properties; PROPERTY_MODIFICATION_TYPE and
     * PROPERTY_JSON_VALUE_SOURCE also serve as the controlling keys for the restricted descriptors
     * below.
     */
    private static final String PROPERTY_FILES = "files";
    /**
     * Holds the same value as JsonBeanInfoHelper.PROPERTY_JSON_PATH but is a separate constant.
     */
    private static final String PROPERTY_JSON_PATH = "jsonPath";
    private static final String PROPERTY_MODIFICATION_TYPE = "modificationType";
    private static final String PROPERTY_JSON_VALUE_SOURCE = "jsonValueSource";
    private static final String PROPERTY_JSON_VALUE_TEXT = "jsonValueText";
    private static final String PROPERTY_JSON_VALUE_VARIABLE_NAME = "jsonValueVariableName";
    private static final String PROPERTY_KEY_NAME = "keyName";
    private static final String PROPERTY_NEW_KEY_NAME = "newKeyName";
    private static final String PROPERTY_REPLACE_SCRIPT = "replaceScript";

    /**
     * Unlike the read actions this class extends SystemActionBeanInfo directly, so it registers
     * its own file descriptor and defines its own validation.
     */
    public ModifyJsonPathActionBeanInfo() {
        super("Modify JSON files", "Modify parts of JSON files specified by a " + JsonBeanInfoHelper.getJsonPathLink() +
                " expression. Several modification types are available.", "JSON files", true, true, null, ModifyJsonPathAction.class);

        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILES, getBeanClass(), "JSON files",
                PropertyDescriptorUtils.descriptionOf("JSON files", "that should be modified"), FileSelectionMode.FILES_ONLY));

        // The indefinite-path wording is written out here rather than taken from
        // JsonBeanInfoHelper.INDEFINITE_EXPRESSION_INFO, so an edit to one does not reach the
        // other.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(
                        PROPERTY_JSON_PATH, getBeanClass(), "JSONPath",
                        "<p>The " + JsonBeanInfoHelper.getJsonPathLink() + " expression where values should be modified. If the " +
                                "path is indefinite (containing \"<tt>..</tt>\", \"<tt>?(&lt;expression&gt;)</tt>\" or multiple array indices), " +
                                "multiple occurrences may be modified.</p>" +
                                "<p>Example for an indefinite path: <tt>$.store.book[*].author</tt><br/>" +
                                " Example for a definite path: <tt>$.store.book[0].author</tt></p>"));

        // Unrestricted; it is the controlling property that the type-specific descriptors below
        // refer to.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(
                        PROPERTY_MODIFICATION_TYPE, getBeanClass(), "Modification type",
                        "The type of modification that should be performed on the JSON files."));

        // Offered for two types; for example, ADD_OR_UPDATE_KEYS offers this key name plus the
        // value source, while RENAME_KEYS offers it together with the new key name.
        addPropertyDescriptor(
                restrictToModificationTypes(
                        Install4JPropertyDescriptor.create(
                                PROPERTY_KEY_NAME, getBeanClass(), "Object key name",
                                "The name of the object key that is the target of this action."),
                        JsonModificationType.ADD_OR_UPDATE_KEYS, JsonModificationType.RENAME_KEYS));

        addPropertyDescriptor(
                restrictToModificationTypes(
                        Install4JPropertyDescriptor.create(
                                PROPERTY_NEW_KEY_NAME, getBeanClass(), "New object key name",
                                "The new name of the object key."),
                        JsonModificationType.RENAME_KEYS));

        // The script receives each matched value as a single Object parameter named "value" and
        // returns an Object as its replacement; it is offered only for REPLACE_VALUES.
        addPropertyDescriptor(
                restrictToModificationTypes(
                        ScriptPropertyDescriptor.create(
                                PROPERTY_REPLACE_SCRIPT, getBeanClass(), "Replacement script",
                                "A script that receives values from the JSONPath and returns their replaced values.",
                                Object.class,
                                new ScriptParameter[]{new ScriptParameter("value", Object.class)}),
                        JsonModificationType.REPLACE_VALUES));

        // Itself restricted by modification type and also the controlling property of the two
        // value inputs, so a value input is only relevant when its source is chosen and the type
        // needs a value at all.
        addPropertyDescriptor(
                restrictToModificationTypes(
                        Install4JPropertyDescriptor.create(
                                PROPERTY_JSON_VALUE_SOURCE, getBeanClass(), "Value source",
                                "The source of the JSON value required by the modification type. JSON values can either be entered directly or they " +
                                        "can come from an installer variable."),
                        JsonModificationType.SET_VALUES, JsonModificationType.ADD_TO_ARRAYS, JsonModificationType.ADD_OR_UPDATE_KEYS));

        addPropertyDescriptor(
                restrictToValueSources(
                        Install4JPropertyDescriptor.create(
                                PROPERTY_JSON_VALUE_TEXT, getBeanClass(), "JSON value text",
                                "The JSON value as a text representation.", "multiline"),
                        JsonValueSource.TEXT));

        // The helper returns the descriptor it adds, which is then attached to the value source
        // and shown only when the source is TEXT; the enum comparison uses identity.
        AbstractModifyTextFileActionBeanInfo.addLogReplacementProperty(this)
                .setParentProperty(PROPERTY_JSON_VALUE_SOURCE)
                .setVisibilityDiscriminator((bean, value) -> value == JsonValueSource.TEXT);

        // Quotes ReadJsonPathActionBeanInfo.NAME so the referenced action name stays matched to
        // that action's label.
        addPropertyDescriptor(
                restrictToValueSources(
                        Install4JPropertyDescriptor.create(
                                PROPERTY_JSON_VALUE_VARIABLE_NAME, getBeanClass(), "JSON value variable name",
                                "A variable name that contains a JSON value. " +
                                        "If the value is a <tt>java.lang.String</tt>," +
                                        "it will be parsed to JSON. " +
                                        "Alternatively, the value can be in the format that is set by the \"" + ReadJsonPathActionBeanInfo.NAME +
                                        "\" action. " +
                                        "Objects are instances of <tt>java.util.Map</tt>, arrays are instances of <tt>java.util" +
                                        ".List</tt> and primitive values are instances of <tt>java.lang.String</tt>, <tt>java.lang" +
                                        ".Integer</tt>, <tt>java.lang.Double</tt> and <tt>java.lang.Boolean.</tt>.", "variableName"),
                        JsonValueSource.VARIABLE));

        // Added without any restriction, so it applies to every modification type.
        AbstractModifyTextFileActionBeanInfo.addFailIfNoReplacementProperty(this);
    }

    /**
     * Narrows the descriptor to the listed modification types; the varargs let one call cover
     * several types.
     */
    private Install4JPropertyDescriptor restrictToModificationTypes(Install4JPropertyDescriptor descriptor, JsonModificationType... allowedValues) {
        return PropertyDescriptorUtils.restrictTo(PROPERTY_MODIFICATION_TYPE, descriptor, allowedValues);
    }

    /**
     * Same as restrictToModificationTypes, with the value source as the controlling property.
     */
    private Install4JPropertyDescriptor restrictToValueSources(Install4JPropertyDescriptor descriptor, JsonValueSource... allowedValues) {
        return PropertyDescriptorUtils.restrictTo(PROPERTY_JSON_VALUE_SOURCE, descriptor, allowedValues);
    }

    /**
     * Type-dependent inputs such as key names, the script or the value are not checked here; only
     * the files and the path are required.
     */
    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_FILES, bean);
        checkNotEmpty(PROPERTY_JSON_PATH, bean);
    }
}
