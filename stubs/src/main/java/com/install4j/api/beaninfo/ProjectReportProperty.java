// Stand-in for the installer runtime's ProjectReportProperty (see README, stubs/).
package com.install4j.api.beaninfo;

public class ProjectReportProperty {
    public ProjectReportProperty(java.lang.String p0, java.lang.Object p1) {}
    public ProjectReportProperty(java.lang.String p0, java.lang.String p1) {}
    private java.lang.Object _reportValue;
    public <R> R getReportValue() { return (R) _reportValue; }
    public void setReportValue(java.lang.Object reportValue) { _reportValue = reportValue; }
    public ProjectReportProperty() {}
}
