// Stand-in for the installer runtime's SqlQueryAction (see README, stubs/).
package com.install4j.runtime.beans.actions.jdbc;

/** The SQL query action's properties, as its bean info in the desktop tool names them; the query is not run here. */
public class SqlQueryAction implements com.install4j.api.beans.Bean {
    private String sqlQuery = "";
    private boolean firstOnly;
    private boolean failIfNotFound;
    private String variableName = "";
    private String errorMessagesVariableName = "";
    public String getSqlQuery() { return sqlQuery; }
    public void setSqlQuery(String sqlQuery) { this.sqlQuery = sqlQuery; }
    public boolean isFirstOnly() { return firstOnly; }
    public void setFirstOnly(boolean firstOnly) { this.firstOnly = firstOnly; }
    public boolean isFailIfNotFound() { return failIfNotFound; }
    public void setFailIfNotFound(boolean failIfNotFound) { this.failIfNotFound = failIfNotFound; }
    public String getVariableName() { return variableName; }
    public void setVariableName(String variableName) { this.variableName = variableName; }
    public String getErrorMessagesVariableName() { return errorMessagesVariableName; }
    public void setErrorMessagesVariableName(String errorMessagesVariableName) { this.errorMessagesVariableName = errorMessagesVariableName; }
}
