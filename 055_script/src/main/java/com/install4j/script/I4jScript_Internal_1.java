/*
 * Reports whether a JDK within the installer's Java version bounds is available, taking the
 * minimum and maximum from the compiler variables sys.javaMinVersion and sys.javaMaxVersion. On
 * Linux only the running JVM's home is checked. Elsewhere every JVM found by JVMSelector is
 * checked until one is a JDK. evaluate unpacks the context and action from the parameter array and
 * wraps the boolean result.
 */
package com.install4j.script;

import com.install4j.api.JVMSelector;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_1 extends Script {
  private static final long serialVersionUID = 1l;

  private boolean eval(InstallerContext context, final InstallAction action) throws Exception {
    boolean _result = false;
    // has a JVM JDK?
    String _javaHome = (String) System.getProperty("java.home");
    if (Util.isLinux()) {
      File _jrePlugin = new File(_javaHome);
      // A home ending in a directory named jre, compared ignoring case, is replaced by its parent,
      // so /opt/java/jre is checked as /opt/java.
      if (_jrePlugin.getName().equalsIgnoreCase("jre")) {
        _javaHome = _jrePlugin.getParentFile().getPath();
      }
      final JVMSelector.JVMLocation _jvmLocation = JVMSelector.getJVMLocation(new File(_javaHome), context.getCompilerVariable("sys.javaMinVersion"), context.getCompilerVariable("sys.javaMaxVersion"), true);
      // A null location leaves the result false.
      if (_jvmLocation != null) {
        _result = _jvmLocation.isJDK();
      }
    } else {
      final JVMSelector.JVMLocation[] _locations = JVMSelector.getJVMLocations();
      for (final JVMSelector.JVMLocation _location : _locations) {
        final JVMSelector.JVMLocation _jvmLocation = JVMSelector.getJVMLocation(_location.getJavaHome(), context.getCompilerVariable("sys.javaMinVersion"), context.getCompilerVariable("sys.javaMaxVersion"), true);
        if (_jvmLocation != null && _jvmLocation.isJDK()) {
          // The first matching JDK ends the search; if none matches, the false initial value is
          // returned.
          return true;
        }
      }
    }
    return _result;
  }

  /**
   * params[0] must be the InstallerContext and params[1] the InstallAction.
   */
  protected Object evaluate(final Object[] params) throws Exception {
    return PrimitiveWrapper.wrap(this.eval((InstallerContext) params[0], (InstallAction) params[1]));
  }
}
