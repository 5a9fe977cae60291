// Stand-in for the desktop tool's ExpressionField (framework not in the tree; see README, stubs/ide).
package com.exe4j.form;

public class ExpressionField extends com.welneria.internal.gui.InputComponent {
    public ExpressionField(int p0, com.welneria.internal.gui.view.ViewContext p1, com.exe4j.form.ChangeOptions p2) {}
    public void bind(com.exe4j.form.BoundProperty<?> p0, com.exe4j.form.Validator<?> p1) {}
    public void setValue(java.lang.String p0) {}
    public ExpressionField() {}
}
