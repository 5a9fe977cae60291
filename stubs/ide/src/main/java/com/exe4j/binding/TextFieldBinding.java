// Stand-in for the desktop tool's TextFieldBinding (framework not in the tree; see README, stubs/ide).
package com.exe4j.binding;

public class TextFieldBinding {
    public TextFieldBinding(com.exe4j.gui.components.BaseTextField p0, java.lang.Object p1, com.install4j.gui.ownerView p2) {}
    public void bind(com.exe4j.binding.ValueGetter<?> p0, com.exe4j.binding.ValueSetter<?> p1) {}
    public void setAdjusting(boolean p0) {}
    public TextFieldBinding() {}
}
