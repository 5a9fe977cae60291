/*
 * Saves the database configuration object held in installer variable db.config.bean into the
 * directory sys.installationDir through JiraDbConfigMigrator, and returns whatever saveDbConfig
 * returns. Exceptions inside the try are logged with Util.log and reported as false.
 */
package com.install4j.script;

import com.atlassian.inception.JiraDbConfigMigrator;
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_306 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext context, InstallAction action) throws Exception {
        // This cast sits outside the try, so a non-String value throws out of eval instead of
        // returning false.
        final String dest = (String) context.getVariable("sys.installationDir");
        final JiraDbConfigMigrator jiraDbConfigMigrator;
        try {
            jiraDbConfigMigrator = new JiraDbConfigMigrator(dest);
            final JiraDbConfigMigrator.DbConfigBean dbConfigBean = (JiraDbConfigMigrator.DbConfigBean) context.getVariable("db.config.bean");
            return jiraDbConfigMigrator.saveDbConfig(dbConfigBean);
        } catch (Exception e) {
            Util.log(e);
            return false;
        }
    }

    protected Object evaluate(Object[] param) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) param[0], (InstallAction) param[1]));
    }
}
