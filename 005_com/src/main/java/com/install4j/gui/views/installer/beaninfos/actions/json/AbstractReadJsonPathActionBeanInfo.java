/*
 * Shared base for the actions that read a JSON file with a JSONPath expression and store a result
 * in an installer variable. Subclasses call addCommonProperties to register the file property,
 * then register their own JSONPath and variable descriptors. validateBean requires all three keys
 * to be filled, so each subclass must register descriptors under exactly these names.
 */
package com.install4j.gui.views.installer.beaninfos.actions.json;

import com.welneria.internal.annotations.Nls2;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beans.Bean;
import com.install4j.extensions.json.AbstractJsonReadAction;
import com.install4j.gui.views.installer.beaninfos.actions.SystemActionBeanInfo;

public abstract class AbstractReadJsonPathActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    private static final String PROPERTY_FILE = "file";
    /**
     * Protected so subclasses register their variable descriptor under the same key that
     * validateBean checks.
     */
    protected static final String PROPERTY_VARIABLE_NAME = "variableName";

    /**
     * Every subclass is placed in the "JSON files" group and must supply an AbstractJsonReadAction
     * subclass as the bean class.
     */
    public AbstractReadJsonPathActionBeanInfo(String displayName, @Nls2 String description, Class<? extends AbstractJsonReadAction> actionClass) {
        super(displayName, description, "JSON files", true, true, null, actionClass);
    }

    /**
     * Registers only the file picker, limited to files and not directories; subclasses call it
     * before adding their own properties.
     */
    protected void addCommonProperties() {
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(), "JSON file", "The JSON file that should be read.", FileSelectionMode.FILES_ONLY));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_FILE, bean);
        checkNotEmpty(JsonBeanInfoHelper.PROPERTY_JSON_PATH, bean);
        checkNotEmpty(PROPERTY_VARIABLE_NAME, bean);
    }
}
