// Stand-in for the installer runtime's ProgramGroupFileConfig (see README, stubs/).
package com.install4j.runtime.beans.screens.components;

public class ProgramGroupFileConfig extends com.install4j.runtime.beans.screens.components.ProgramGroupWithIconConfig {
    private java.lang.String _arguments = "";
    public java.lang.String getArguments() { return _arguments; }
    private java.io.File _target;
    public java.io.File getTarget() { return _target; }
    private boolean _runAsAdministrator = false;
    public boolean isRunAsAdministrator() { return _runAsAdministrator; }
    public void setArguments(java.lang.String arguments) { _arguments = arguments; }
    public void setRunAsAdministrator(boolean runAsAdministrator) { _runAsAdministrator = runAsAdministrator; }
    public void setTarget(java.io.File target) { _target = target; }
}
