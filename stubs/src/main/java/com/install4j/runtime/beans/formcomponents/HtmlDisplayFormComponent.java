// Stand-in for the installer runtime's HtmlDisplayFormComponent (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

public class HtmlDisplayFormComponent {
    private com.install4j.runtime.beans.screens.components.TextSource _getTextSource;
    public com.install4j.runtime.beans.screens.components.TextSource getTextSource() { if (_getTextSource == null) _getTextSource = new com.install4j.runtime.beans.screens.components.TextSource(); return _getTextSource; }
}
