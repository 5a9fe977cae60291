// Stand-in for the installer runtime's AbstractLabelComponent (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

/** A form component that shows a label: its text, color and font. */
public abstract class AbstractLabelComponent implements com.install4j.api.beans.Bean {
    private String labelText = "";
    private java.awt.Color labelColor;
    private String labelFont = "";
    private FontType labelFontType;
    private int labelFontStyle;
    private int labelFontSizePercent = 100;
    public String getLabelText() { return labelText; }
    public void setLabelText(String labelText) { this.labelText = labelText; }
    public java.awt.Color getLabelColor() { return labelColor; }
    public void setLabelColor(java.awt.Color labelColor) { this.labelColor = labelColor; }
    public String getLabelFont() { return labelFont; }
    public void setLabelFont(String labelFont) { this.labelFont = labelFont; }
    public FontType getLabelFontType() { return labelFontType; }
    public void setLabelFontType(FontType labelFontType) { this.labelFontType = labelFontType; }
    public int getLabelFontStyle() { return labelFontStyle; }
    public void setLabelFontStyle(int labelFontStyle) { this.labelFontStyle = labelFontStyle; }
    public int getLabelFontSizePercent() { return labelFontSizePercent; }
    public void setLabelFontSizePercent(int labelFontSizePercent) { this.labelFontSizePercent = labelFontSizePercent; }
}
