package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

@SuppressWarnings("all")
public class I4jScript_Internal_961 extends Script {
  private boolean eval( final InstallerContext context, final FormComponent formComponent, final File fileValue, final FormEnvironment formEnvironment ) throws Exception {
    return true;
  }

  protected Object evaluate( final Object[] args ) throws Exception {
    // Argument order is context, form component, file value, form environment; a wrong type in any
    // slot throws ClassCastException before eval runs.
    return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], ((FormComponent) args[1]), ((File) args[2]), ((FormEnvironment) args[3])));
  }

  private static final long serialVersionUID = 1L;
}
