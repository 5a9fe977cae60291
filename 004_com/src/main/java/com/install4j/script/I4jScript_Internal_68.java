/*
 * Filters key presses in a port field by testing only the typed character.
 */
package com.install4j.script;

import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;
import com.belbeno.nexpose.install4j.InstallerUtils;

public class I4jScript_Internal_68 extends Script {
  @SuppressWarnings("unused")
  private static final long serialVersionUID = 1L;

  private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.formcomponents.FormComponent component, final com.install4j.api.formcomponents.FormEnvironment environment, char keyChar, int keyCode, java.lang.String text, int caretPosition) throws Exception {
// The key code, the current text and the caret position are ignored; the single character is
// turned into a one-character string and judged by InstallerUtils.isPortInputValid.
return InstallerUtils.isPortInputValid( String.valueOf( keyChar ) );
  }

  @Override
  protected Object evaluate(Object[] arguments) throws Exception {
    // The runtime supplies the character and the integers boxed, so they are unboxed here in the
    // order of eval's parameters.
    return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext)arguments[0], (com.install4j.api.formcomponents.FormComponent)arguments[1], (com.install4j.api.formcomponents.FormEnvironment)arguments[2], ((Character)arguments[3]).charValue(), ((Integer)arguments[4]).intValue(), (java.lang.String)arguments[5], ((Integer)arguments[6]).intValue()));
  }
}
