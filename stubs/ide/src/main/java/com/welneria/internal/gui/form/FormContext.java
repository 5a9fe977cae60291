// Stand-in for the desktop tool's FormContext (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.gui.form;

public class FormContext implements com.welneria.internal.gui.view.ViewContext {
}
