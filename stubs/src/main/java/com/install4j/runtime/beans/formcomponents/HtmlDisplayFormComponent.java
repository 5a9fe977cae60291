// Stand-in for the installer runtime's HtmlDisplayFormComponent (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

/** A form component that shows a text or HTML document, entered directly or read from a file. */
public class HtmlDisplayFormComponent implements com.install4j.api.beans.Bean {
    private com.install4j.runtime.beans.screens.components.TextSource textSource = com.install4j.runtime.beans.screens.components.TextSource.DIRECT;
    private String displayedText = "";
    private java.io.File displayedTextFile;
    private DocumentUpdateCaretPosition documentUpdateCaretPosition;
    private String variableName = "";
    private int height = 100;
    public com.install4j.runtime.beans.screens.components.TextSource getTextSource() { return textSource; }
    public void setTextSource(com.install4j.runtime.beans.screens.components.TextSource textSource) { this.textSource = textSource; }
    public String getDisplayedText() { return displayedText; }
    public void setDisplayedText(String displayedText) { this.displayedText = displayedText; }
    public java.io.File getDisplayedTextFile() { return displayedTextFile; }
    public void setDisplayedTextFile(java.io.File displayedTextFile) { this.displayedTextFile = displayedTextFile; }
    public DocumentUpdateCaretPosition getDocumentUpdateCaretPosition() { return documentUpdateCaretPosition; }
    public void setDocumentUpdateCaretPosition(DocumentUpdateCaretPosition documentUpdateCaretPosition) { this.documentUpdateCaretPosition = documentUpdateCaretPosition; }
    public String getVariableName() { return variableName; }
    public void setVariableName(String variableName) { this.variableName = variableName; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
