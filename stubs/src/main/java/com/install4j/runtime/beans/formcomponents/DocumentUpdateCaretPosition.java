// Stand-in for the installer runtime's DocumentUpdateCaretPosition (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

/** Where the caret goes when a displayed document is updated. */
public enum DocumentUpdateCaretPosition {
    END
}
