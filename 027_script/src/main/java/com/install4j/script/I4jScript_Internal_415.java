package com.install4j.script;

import com.install4j.api.Util;

/**
 * Internal script.
 */
@SuppressWarnings("UnusedDeclaration")
public class I4jScript_Internal_415 extends com.install4j.runtime.installer.helper.Script {

    private static final long serialVersionUID = 1;

    /**
     * Checks the entered HTTP port text and returns true only when it parses as a Java int
     * within the port range 0 to 65535.
     */
    private boolean eval(com.install4j.api.context.InstallerContext context, com.install4j.api.formcomponents.FormComponent component, com.install4j.api.formcomponents.FormEnvironment environment, java.lang.String value) throws Exception
        {
        {
                try{
                  // "7990" passes, while "79x0", null or a number above 2147483647 throws and
                  // fails, and a parsed number outside 0 to 65535 fails as well.
                  int port = Integer.parseInt(value);
                  if (port < 0 || port > 65535) {
                    Util.showErrorMessage(context.getMessage("error.invalid.http.port.range"));
                    return false;
                  }
                return true;
                }catch(NumberFormatException exception){
                  // The message is shown here, so the caller only needs the false result.
                  Util.showErrorMessage(context.getMessage("error.invalid.http.port.range"));
                  return false;
                }
            }
        }
        /**
         * This method is called when the script is executed.
         * The arguments consist of the following:
         * <ul>
         * 	<li>com.install4j.api.context.InstallerContext context: defines the context of the script, for example, the installation directory
         * 	<li>com.install4j.api.formcomponents.FormComponent component: defines the form component to which this check is applied
         * 	<li>com.install4j.api.formcomponents.FormEnvironment environment: provides access to the form component environment
         * 	<li>java.lang.String value: the entered text
         * </ul>
         * The method returns true if this check passes and false if not.
         */
        protected Object evaluate(Object[] scriptArgs) throws Exception {
        // scriptArgs must hold context, component, environment and the entered String, in that
        // order.
        return com.install4j.runtime.util.PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) scriptArgs[0], (com.install4j.api.formcomponents.FormComponent) scriptArgs[1], (com.install4j.api.formcomponents.FormEnvironment) scriptArgs[2], (java.lang.String) scriptArgs[3]));
    }
}
