/*
 * Base for label-based form components, supplying helpers that subclasses call to register label
 * text, font and color properties under a "Label" or "<prefix> Label" category. The hyperlink
 * variant reuses the same helper with link-specific property names and adds a pressed color. The
 * constructors only forward to the superclass, so no label property is registered until a subclass
 * calls addLabelProperties or addHyperlinkLabelProperties. validateBean requires a font name when
 * the label font type is CUSTOM.
 */
package com.install4j.gui.views.installer.beaninfos.formcomponents;

import com.welneria.internal.annotations.Nls2;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.formcomponents.AbstractLabelComponent;
import com.install4j.runtime.beans.formcomponents.FontType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractLabelComponentBeanInfo extends SystemFormComponentBeanInfo implements BeanValidator {

    public static final String PROPERTY_LABEL_TEXT = "labelText";
    protected static final String PROPERTY_LABEL_COLOR = "labelColor";
    protected static final String PROPERTY_LABEL_FONT = "labelFont";
    protected static final String PROPERTY_LABEL_FONT_TYPE = "labelFontType";
    protected static final String PROPERTY_LABEL_FONT_STYLE = "labelFontStyle";
    protected static final String PROPERTY_LABEL_FONT_SIZE_PERCENT = "labelFontSizePercent";
    protected static final String PROPERTY_LINK_LABEL_COLOR = "linkLabelColor";
    protected static final String PROPERTY_LINK_LABEL_ACTIVE_COLOR = "linkLabelActiveColor";
    protected static final String PROPERTY_LINK_LABEL_FONT = "linkLabelFont";
    protected static final String PROPERTY_LINK_LABEL_FONT_TYPE = "linkLabelFontType";
    protected static final String PROPERTY_LINK_LABEL_FONT_STYLE = "linkLabelFontStyle";
    protected static final String PROPERTY_LINK_LABEL_FONT_SIZE_PERCENT = "linkLabelFontSizePercent";
    /**
     * Serves both as the category prefix, giving "Hyperlink Label", and, lowercased, in help text
     * such as "hyperlink label".
     */
    protected static final String CATEGORY_PREFIX_HYPERLINK = "Hyperlink";

    protected AbstractLabelComponentBeanInfo(String variableName, @Nls2 String title, String componentClass, Integer displayOrder, Class<? extends AbstractLabelComponent> beanClass) {
        super(variableName, title, componentClass, displayOrder, (Class) beanClass);
    }

    protected AbstractLabelComponentBeanInfo(String variableName, @Nls2 String title, String componentClass, Integer displayOrder, Class<? extends AbstractLabelComponent> beanClass, Class beanExtraClass) {
        super(variableName, title, componentClass, displayOrder, (Class) beanClass, beanExtraClass);
    }

    /**
     * The color, font, font type, style and size property names are required. A null prefix gives
     * the plain "Label" category and plain "label" wording. A null text property skips the text
     * descriptor, as the hyperlink variant does.
     */
    protected void addLabelProperties(@Nullable String labelClassPrefix, @Nullable String propertyLabelText, @NotNull String propertyLabelColor, @NotNull String propertyLabelFont,
                                      @NotNull String propertyLabelFontType, @NotNull String propertyLabelFontStyle, @NotNull String propertyLabelFontSizePercent) {
        // Example: the prefix "Hyperlink" gives "hyperlink label", and null gives "label".
        String labelNameLowercase = ((labelClassPrefix == null) ? "" : labelClassPrefix.toLowerCase() + " ") + "label";
        if (propertyLabelText != null) {
            // Mnemonic help is appended to the description only when isFocusable returns true,
            // which subclasses can override.
            addPropertyDescriptor(categoryLabel(Install4JPropertyDescriptor.create(propertyLabelText, getBeanClass(), "Text", "The text of the " + labelNameLowercase +
                    ". Can be empty." + (isFocusable() ? FormComponentUtil.getMnemonicHelp("label text", "form component") : "")), labelClassPrefix));
        }
        // Unlike the text and color descriptors, the descriptor returned by addFontProperty is not
        // passed to addPropertyDescriptor here; only its category is set.
        categoryLabel(FormComponentUtil.addFontProperty(this, propertyLabelFont, propertyLabelFontType, propertyLabelFontStyle, propertyLabelFontSizePercent, labelNameLowercase), labelClassPrefix);

        addPropertyDescriptor(categoryLabel(Install4JPropertyDescriptor.create(propertyLabelColor, getBeanClass(), "Font color", "The color of the " + labelNameLowercase
                + " font. If empty, the default color will be used."), labelClassPrefix)
                .setEmptyMessage("[Default]"));
    }

    protected void addHyperlinkLabelProperties() {
        addLabelProperties(CATEGORY_PREFIX_HYPERLINK, null, PROPERTY_LINK_LABEL_COLOR, PROPERTY_LINK_LABEL_FONT, PROPERTY_LINK_LABEL_FONT_TYPE,
                PROPERTY_LINK_LABEL_FONT_STYLE, PROPERTY_LINK_LABEL_FONT_SIZE_PERCENT);

        // Shares the "Hyperlink Label" category with the properties that addLabelProperties has
        // just created.
        addPropertyDescriptor(categoryLabel(Install4JPropertyDescriptor.create(PROPERTY_LINK_LABEL_ACTIVE_COLOR, getBeanClass(), "Font color when pressed", "The color of the " +
                CATEGORY_PREFIX_HYPERLINK.toLowerCase() + " font when the link is pressed. If empty, the default color will be used."), CATEGORY_PREFIX_HYPERLINK)
                .setEmptyMessage("[Default]"));
    }

    /**
     * The default of false leaves the mnemonic help out of the label text description.
     */
    protected boolean isFocusable() {
        return false;
    }

    protected Install4JPropertyDescriptor categoryLabel(Install4JPropertyDescriptor descriptor, String prefix) {
        // Example: the prefix "Hyperlink" gives "Hyperlink Label", and null gives "Label".
        descriptor.setPropertyCategory((prefix == null ? "" : prefix + " ") + "Label");
        return descriptor;
    }

    protected String getLabelCategoryPrefix() {
        return null;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        AbstractLabelComponent labelComponent = (AbstractLabelComponent)bean;
        // Only the main label font is checked, and only when its type is CUSTOM. The hyperlink
        // font properties are not validated here.
        if (labelComponent.getLabelFontType() == FontType.CUSTOM) {
            checkNotEmpty(PROPERTY_LABEL_FONT, bean);
        }
    }
}
