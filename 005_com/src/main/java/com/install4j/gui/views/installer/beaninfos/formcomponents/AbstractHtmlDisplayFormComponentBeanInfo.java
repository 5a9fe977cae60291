/*
 * Describes an HTML display form component. The constructor registers a text-source selector, then
 * a file property and a direct-text property, each tied to one source value so only the matching
 * one is shown. It also adds properties for the caret position after updates, an optional variable
 * that receives the displayed text, and the height, followed by a fill-vertical descriptor.
 * Properties that do not depend on the source share one category named after the bean descriptor's
 * display name. validateBean then requires the file or the direct text, matching the visibility
 * rules set up by linkToTextSource.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.welneria.internal.annotations.Nls2;
import com.welneria.internal.util.StringUtil;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FileContentType;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.formcomponents.DocumentUpdateCaretPosition;
import com.install4j.runtime.beans.formcomponents.HtmlDisplayFormComponent;
import com.install4j.runtime.beans.screens.components.TextSource;

public abstract class AbstractHtmlDisplayFormComponentBeanInfo extends LeadingLabelComponentBeanInfo implements BeanValidator {
    public static final String PROPERTY_TEXT_SOURCE = "textSource";
    public static final String PROPERTY_DISPLAYED_TEXT = "displayedText";
    public static final String PROPERTY_DISPLAYED_TEXT_FILE = "displayedTextFile";

    public static final String PROPERTY_VARIABLE_NAME = "variableName";
    private static final String PROPERTY_DOCUMENT_UPDATE_CARET_POSITION = "documentUpdateCaretPosition";
    private static final String PROPERTY_HEIGHT = "height";

    public AbstractHtmlDisplayFormComponentBeanInfo(String variableName, @Nls2 String title, String htmlDisplayName, Class<? extends HtmlDisplayFormComponent> componentClass) {
        // The display order is passed as null and the component group is fixed rather than taken
        // from a parameter.
        super(variableName, title, "Special selectors and displays", null, (Class) componentClass);
        addPropertyDescriptor(categoryHtmlDisplay(Install4JPropertyDescriptor.create(PROPERTY_TEXT_SOURCE, componentClass, "Text source",
                "The source from which the " + htmlDisplayName + " is loaded. For multi-language installers, the \"File\" source is recommended since it is more easily localizable than the direct entry.")));

        // The file dialog offers only html, htm, txt and utf8 files, and the HTML content type is
        // set on the descriptor. The descriptor is tied to TextSource.FILE, so it is visible only
        // while that source is selected.
        addPropertyDescriptor(linkToTextSource(FilePropertyDescriptor.create(PROPERTY_DISPLAYED_TEXT_FILE, componentClass, StringUtil.capitalize(htmlDisplayName) + " file",
                "The file from which the " + htmlDisplayName + " is loaded.", FileSelectionMode.FILES_ONLY, new String[]{"html", "htm", "txt", "utf8"}, "HTML and text files", "externalOrInternal").setFileContentType(FileContentType.HTML), TextSource.FILE));

        // This descriptor is tied to TextSource.DIRECT, so it is the counterpart of the file
        // descriptor above; only one of the two is visible at a time.
        addPropertyDescriptor(linkToTextSource(Install4JPropertyDescriptor.create(PROPERTY_DISPLAYED_TEXT, componentClass, StringUtil.capitalize(htmlDisplayName),
                "The " + htmlDisplayName + " that is displayed in the screen, either plain text or HTML. For HTML, the value should " +
                        "start with <tt>&lt;html&gt;</tt>, otherwise the plain text will be displayed. The text is displayed " +
                        "in a scrollable text area.", "html"), TextSource.DIRECT));

        addPropertyDescriptor(categoryHtmlDisplay(Install4JPropertyDescriptor.create(PROPERTY_DOCUMENT_UPDATE_CARET_POSITION, getBeanClass(), "Caret position after update",
                "Selects how the caret position should be moved when the displayed document is updated." +
                        "<p>For example, you could use a \"Run executable or batch file\" action and redirect its output to a variable, choosing " +
                        "the option to update the variable after each line. By selecting the value \"" + DocumentUpdateCaretPosition.END + "\" and setting the text " +
                        "to the installer variable, the output of the process would be displayed live.</p>")));

        addPropertyDescriptor(categoryHtmlDisplay(Install4JPropertyDescriptor.create(PROPERTY_VARIABLE_NAME, getBeanClass(), "Variable name",
                "Optionally, you can save the actually displayed text to a variable. " +
                        "Enter the variable name without the installer prefix and the dollar sign. This is useful if you display localized text and " +
                        "want to save the actually displayed text with a \"Write text to a file\" action later on.", "variableName")
                .setVariableValueClass(String.class)));

        addPropertyDescriptor(categoryHtmlDisplay(Install4JPropertyDescriptor.create(PROPERTY_HEIGHT, getBeanClass(), "Height",
                "The height of the HTML display in pixels.")));

        // This reads the bean descriptor's display name, which the super constructor has already
        // set up by this point.
        FormComponentUtil.addFillVerticalDescriptor(this, getBeanDescriptor().getDisplayName());
    }

    protected Install4JPropertyDescriptor categoryHtmlDisplay(Install4JPropertyDescriptor descriptor) {
        // Uses the bean descriptor's display name as the category, so it must only be called after
        // the super constructor has run; the constructor meets this condition.
        descriptor.setPropertyCategory(getBeanDescriptor().getDisplayName());
        return descriptor;
    }

    /**
     * Makes a descriptor a child of the text-source property and visible only while that property
     * holds the given source. For example, a descriptor tied to FILE stays hidden while the
     * selector holds DIRECT.
     */
    private static Install4JPropertyDescriptor linkToTextSource(Install4JPropertyDescriptor descriptor, TextSource textSource) {
        descriptor.setParentProperty(PROPERTY_TEXT_SOURCE);
        // Compares the current source value with == against the captured textSource constant.
        descriptor.setVisibilityDiscriminator((component, value) -> value == textSource);
        return descriptor;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);

        TextSource textSource = ((HtmlDisplayFormComponent)bean).getTextSource();

        // The required property follows the selected source. Any other source value, including
        // null, passes with no content check.
        if (textSource == TextSource.FILE) {
            checkNotEmpty(PROPERTY_DISPLAYED_TEXT_FILE, bean);
        } else if (textSource == TextSource.DIRECT) {
            checkNotEmpty(PROPERTY_DISPLAYED_TEXT, bean);
        }
    }
}
