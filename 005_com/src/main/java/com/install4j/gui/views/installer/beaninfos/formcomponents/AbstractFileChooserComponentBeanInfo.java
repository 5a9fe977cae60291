/*
 * Describes a file-chooser form component for the editor. The constructor registers a String
 * variable descriptor and two properties, an initially selected entry and an initial browser
 * directory, whose display names and help text are built from the subclass's getFileTypeVerbose
 * text. Both properties go into a shared "<type> chooser" category through categoryChooser.
 * validateBean adds a variable check on top of the inherited validation.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.welneria.internal.annotations.Nls2;
import com.welneria.internal.util.StringUtil;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.formcomponents.AbstractFileChooserComponent;

public abstract class AbstractFileChooserComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {

    public static final String PROPERTY_INITIAL_FILE = "initialFile";
    public static final String PROPERTY_INITIAL_BROWSER_DIRECTORY = "initialBrowserDirectory";

    public AbstractFileChooserComponentBeanInfo(String variableName, @Nls2 String title, String componentClass, Integer displayOrder, Class<? extends AbstractFileChooserComponent> beanClass) {
        super(variableName, title, componentClass, displayOrder, (Class) beanClass);

        FormComponentUtil.addVariableDescriptor(this, String.class);

        // getFileTypeVerbose is abstract and is called from this constructor, so a subclass's
        // version runs before that subclass's own fields are initialized and should return a
        // constant.
        String lowercaseFileType = getFileTypeVerbose().toLowerCase();
        addPropertyDescriptor(categoryChooser(Install4JPropertyDescriptor.create(PROPERTY_INITIAL_FILE, getBeanClass(), "Initial " + lowercaseFileType,
                "The initially selected " + lowercaseFileType + ". The variable value takes precedence, so this value will only be used if the variable value is undefined. Can be empty.")));

        // The empty message is shown when no directory is set, which matches the help text's
        // fallback to the user home directory.
        addPropertyDescriptor(categoryChooser(Install4JPropertyDescriptor.create(PROPERTY_INITIAL_BROWSER_DIRECTORY, getBeanClass(), "Initial browser directory",
                "The initial directory that is shown in the " +
                        "browser if no " + lowercaseFileType + " is selected. If empty, the browser will start in the user " +
                        "home directory. If a " + lowercaseFileType + " is entered in the text field, the browser will use that path instead."))
                .setEmptyMessage("[User home directory]"));
    }

    protected abstract String getFileTypeVerbose();

    @Override
    protected boolean isFocusable() {
        return true;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);

        // The variable check runs after the inherited checks, so an earlier failure there is
        // thrown first.
        FormComponentUtil.validateVariable(bean, this);
    }

    protected Install4JPropertyDescriptor categoryChooser(Install4JPropertyDescriptor descriptor) {
        // The category text is getFileTypeVerbose plus " chooser" (for example "file" gives "file
        // chooser"), passed through StringUtil.toTitleCase so every chooser property shares one
        // category name.
        descriptor.setPropertyCategory(StringUtil.toTitleCase(getChooserCategory()));
        return descriptor;
    }

    private String getChooserCategory() {
        return getFileTypeVerbose() + " chooser";
    }
}
