package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

/**
 * Rejects space characters typed into a text field.
 */
public class I4jScript_Internal_101 extends Script {
   private static final long serialVersionUID = 1L;
   
   /**
    * Returns true if the character entered into the text field is not a space, false otherwise
    * @param context
    * @param formComponent
    * @param formEnvironment
    * @param ch
    * @param cursorPos
    * @param text
    * @param offset
    * @return boolean
    */
   private boolean isNonSpace(final InstallerContext context, FormComponent formComponent, 
         FormEnvironment formEnvironment, final char ch, int cursorPos, final String text, int offset) throws Exception {
      // Only the typed character decides; existing text, cursor position and offset are ignored,
      // so tabs and other whitespace pass.
      if (ch != ' ') {
         return true;
      }
      return false;
   }
   
   
   
   
   @Override
   protected Object evaluate(Object[] args) throws Exception {
      // args[3] must be a Character and args[4] and args[6] Integers; a null or another type
      // throws while unboxing.
      return PrimitiveWrapper.wrap(this.isNonSpace((InstallerContext) args[0],
            (FormComponent) args[1], (FormEnvironment) args[2], ((Character) args[3]).charValue(),
            ((Integer) args[4]).intValue(), (String) args[5], ((Integer) args[6]).intValue()));
   }

}
