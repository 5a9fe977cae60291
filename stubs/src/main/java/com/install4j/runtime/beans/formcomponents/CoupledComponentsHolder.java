// Stand-in for the installer runtime's CoupledComponentsHolder (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

public interface CoupledComponentsHolder {
    java.util.List<String> getCoupledComponentIds();
    void setCoupledComponentIds(java.util.List<String> ids);
    boolean isInverseCoupling();
    void setInverseCoupling(boolean inverse);
}
