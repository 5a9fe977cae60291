// Stand-in for the desktop tool's BeanScriptEditorSupport (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.installer.beans;

public class BeanScriptEditorSupport extends com.welneria.codeeditor.support.CodeEditorSupport {
    public BeanScriptEditorSupport(com.install4j.gui.views.installer.beans.BeanEditorPane p0, com.install4j.gui.views.installer.propertysheet.CodePropertyEditorBase p1, java.lang.Object p2, com.install4j.gui.views.installer.propertysheet.CodePropertyEditorBase p3, java.lang.String p4) {}
    public BeanScriptEditorSupport() {}
}
