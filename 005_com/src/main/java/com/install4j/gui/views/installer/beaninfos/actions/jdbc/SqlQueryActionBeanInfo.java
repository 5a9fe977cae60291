/*
 * Describes the "Execute SQL query" action to the installer editor by registering descriptors for
 * the query, the first-row flag, the fail-on-empty flag and the result variable, all under the
 * "SQL execution" category. The JDBC connection part and the base checks come from
 * AbstractJdbcActionBeanInfo. The constructor builds every descriptor once; validateAction runs
 * later against a configured action, after the inherited checks. Descriptor help texts refer to
 * each other by display name, so the two DISPLAY_NAME constants keep those references matching the
 * labels.
 */
package com.install4j.gui.views.installer.beaninfos.actions.jdbc;

import com.install4j.api.actions.Action;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.RegisteredBeanInfo;
import com.install4j.runtime.beans.actions.jdbc.SqlQueryAction;

import java.util.List;

@RegisteredBeanInfo
public class SqlQueryActionBeanInfo extends AbstractJdbcActionBeanInfo {
    /**
     * Keys of the SqlQueryAction bean properties; validateAction checks the query and variable
     * keys, so these strings must match that bean's property names.
     */
    private static final String PROPERTY_SQL_QUERY = "sqlQuery";
    private static final String PROPERTY_FIRST_ONLY = "firstOnly";
    private static final String PROPERTY_FAIL_IF_NOT_FOUND = "failIfNotFound";
    private static final String PROPERTY_VARIABLE_NAME = "variableName";

    /**
     * Reused inside other descriptors' help texts, so renaming a label here also updates every
     * quoted mention of it.
     */
    private static final String DISPLAY_NAME_SQL_QUERY = "SQL query";
    private static final String DISPLAY_NAME_TAKE_FIRST_ROW_ONLY = "Take first row only";

    /**
     * Passes the action name, an HTML help text and the runtime bean class to the superclass;
     * getBeanClass() in the descriptors below relies on that class being set first.
     */
    public SqlQueryActionBeanInfo() {
        super("Execute SQL query", "Execute a single SQL query and store the result in an installer variable. " +
                "If only the first row is taken, the row value is stored directly. " +
                "Otherwise, the variable will contain an instance of <tt>java.util.List</tt> with the row values. " +
                "If the query is for a single column, the row value is the Java object representation of the return type, " +
                "e.g. <tt>java.lang.String</tt> for <tt>VARCHAR</tt> or <tt>java.lang.Long</tt> for <tt>INT</tt>.",
                SqlQueryAction.class);

        // Each descriptor is created, tagged with the category and added in one nested expression;
        // the trailing "multiline" argument requests a multi-line editor for the query text.
        addPropertyDescriptor(
                withSqlExecutionCategory(
                        Install4JPropertyDescriptor.create(
                                PROPERTY_SQL_QUERY, getBeanClass(), DISPLAY_NAME_SQL_QUERY,
                                "The SQL query. For example, <tt>select count(*) from customers</tt> will return a single row " +
                                        "with a single column. " +
                                        "To get the integer result directly in the installer variable, you also have to " +
                                        "select the \"" + DISPLAY_NAME_TAKE_FIRST_ROW_ONLY + "\" property, otherwise a " +
                                        "<tt>List&lt;Object&gt;</tt> with one element will be stored in the variable." +
                                        "<p>For queries that return multiple rows like <tt>select first_name, last_name from customer</tt>, each row is stored as an instance of " +
                                        "<tt>List&lt;Object&gt;</tt>. " +
                                        "If \"" + DISPLAY_NAME_TAKE_FIRST_ROW_ONLY + "\" is selected, the variable will contain that list, " +
                                        "otherwise it will contain an instance of <tt>List&lt;List&lt;Object&gt;&gt;</tt> with the entire table of " +
                                        "the result set.</p>", "multiline")));

        // With this flag off, "select count(*) from customers" stores a one-element list; with it
        // on, the count value itself is stored, and an empty result stores null.
        addPropertyDescriptor(
                withSqlExecutionCategory(
                        Install4JPropertyDescriptor.create(
                                PROPERTY_FIRST_ONLY, getBeanClass(), DISPLAY_NAME_TAKE_FIRST_ROW_ONLY,
                                "If selected, the result will at most consist of a single row. If the result has only one " +
                                        "column, the cell value will be stored directly in the installer variable, " +
                                        "otherwise a <tt>List&lt;Object&gt;</tt> with all column values will be stored. " +
                                        "Also, if no row is returned, the installer variable will be set to <tt>null</tt>." +
                                        "<p>If not selected, the result will be a  " +
                                        "<tt>List&lt;Object&gt;</tt> for a single column and a " +
                                        "<tt>List&lt;List&lt;Object&gt;&gt;</tt> for multiple columns.</p>")));

        // Zero rows has two outcomes: with this flag the action fails and the variable keeps its
        // old value, without it the variable is set as the first-row flag describes.
        addPropertyDescriptor(
                withSqlExecutionCategory(
                        Install4JPropertyDescriptor.create(
                                PROPERTY_FAIL_IF_NOT_FOUND, getBeanClass(), "Fail if zero rows returned",
                                "If selected, and zero rows are returned, the action will fail, and the installer variable will not be changed.")));

        // The "variableName" argument selects a variable-name editor for this property.
        addPropertyDescriptor(
                withSqlExecutionCategory(
                        Install4JPropertyDescriptor.create(
                                PROPERTY_VARIABLE_NAME, getBeanClass(), "Variable name for result",
                                "The name of the variable that will be set with the result of the query as explained in " +
                                        "the descriptions of the \"" + DISPLAY_NAME_SQL_QUERY + "\" and the \"" +
                                        DISPLAY_NAME_TAKE_FIRST_ROW_ONLY + "\" properties. " +
                                        "Enter the variable without the installer prefix and the dollar sign, or leave empty if the error message should not be saved.", "variableName")));

        // Added after the four SQL descriptors, outside the withSqlExecutionCategory wrapper.
        addErrorMessagesVariableNameProperty();
    }

    /**
     * Mutates the given descriptor and returns the same instance, so it can wrap a create call
     * inline.
     */
    private Install4JPropertyDescriptor withSqlExecutionCategory(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("SQL execution");
        return pd;
    }

    /**
     * Sends any descriptor the superclass routes through categoryMain into "SQL execution" too, so
     * inherited and local properties share one category.
     */
    @Override
    protected Install4JPropertyDescriptor categoryMain(Install4JPropertyDescriptor descriptor) {
        return withSqlExecutionCategory(descriptor);
    }

    /**
     * Runs the inherited checks first, so their errors are reported before the ones added here.
     */
    @Override
    public void validateAction(Action action, List<String> deferredValidatorPropertyNames) throws BeanValidationException {
        super.validateAction(action, deferredValidatorPropertyNames);

        // Only the query and the result variable are required; the two flags have no check.
        checkNotEmpty(PROPERTY_SQL_QUERY, action);
        checkNotEmpty(PROPERTY_VARIABLE_NAME, action);
    }
}
