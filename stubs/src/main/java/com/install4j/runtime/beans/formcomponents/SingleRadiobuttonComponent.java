// Stand-in for the installer runtime's SingleRadiobuttonComponent (see README, stubs/).
package com.install4j.runtime.beans.formcomponents;

public class SingleRadiobuttonComponent extends com.install4j.api.formcomponents.AbstractFormComponent implements com.install4j.runtime.beans.formcomponents.CoupledComponentsHolder {
    private String variableName = "";
    public java.lang.String getVariableName() { return variableName; }
    public void setVariableName(String variableName) { this.variableName = variableName; }
    private java.util.List<String> coupledComponentIds = new java.util.ArrayList<>();
    private boolean inverseCoupling;
    public javax.swing.JComponent createCenterComponent() { return new javax.swing.JCheckBox(); }
    public java.util.List<String> getCoupledComponentIds() { return coupledComponentIds; }
    public void setCoupledComponentIds(java.util.List<String> ids) { coupledComponentIds = ids; }
    public boolean isInverseCoupling() { return inverseCoupling; }
    public void setInverseCoupling(boolean inverse) { inverseCoupling = inverse; }
}
