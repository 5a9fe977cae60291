// Stand-in for the installer runtime's SingleRadiobuttonComponent (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

public class SingleRadiobuttonComponent {
    public java.lang.String getVariableName() { return ""; }
}
