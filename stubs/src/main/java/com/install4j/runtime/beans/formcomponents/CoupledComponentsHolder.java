// Stand-in for the installer runtime's CoupledComponentsHolder (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

public class CoupledComponentsHolder {
}
