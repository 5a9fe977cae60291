/*
 * Prints a framed completion banner to the installer console. evaluate takes the context, console
 * and message from the argument array in that fixed order and passes them to printBanner.
 * printBanner writes two blank lines, a row of asterisks, the message, another row and a final
 * blank line.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.Console;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_1 extends Script {
   private static final long serialVersionUID = 1L;

   private void printBanner(final InstallerContext context, final Console console,
         final String nexposeCompletionMessage) throws Exception {
      // A null message prints nothing, not even the blank lines.
      if (nexposeCompletionMessage != null) {
         String banner = nexposeCompletionMessage;

         console.println();
         console.println();

         console.println("********************************************************************************");
         console.println(banner);
         console.println("********************************************************************************");

         console.println();
      }
   }

   @Override
   protected Object evaluate(final Object[] args) throws Exception {
      this.printBanner((InstallerContext) args[0], (Console) args[1], (String) args[2]);

      return null;
   }
}
