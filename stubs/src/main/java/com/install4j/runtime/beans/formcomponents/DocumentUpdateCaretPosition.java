// Stand-in for the installer runtime's DocumentUpdateCaretPosition (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

public class DocumentUpdateCaretPosition {
    public static final java.lang.String END = "";
}
