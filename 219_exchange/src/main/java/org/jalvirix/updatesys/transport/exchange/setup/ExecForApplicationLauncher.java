/*
 * Narrows Exec for application launchers. Each overridden getter carries @StorableHidden, and all
 * but getAllowAccess still return the parent's value through super, so only the storable
 * annotations change for those properties.
 */
package org.jalvirix.updatesys.transport.exchange.setup;

import java.util.List;

import org.jalvirix.storage.StorableDoc;
import org.jalvirix.storage.StorableHidden;
import org.jalvirix.txtresource.LocaleMap;
import org.jalvirix.updatesys.transport.exchange.Exec;
import org.jalvirix.updatesys.transport.exchange.ExecuteResultMapping;

@StorableDoc("Limit Execute object")
public class ExecForApplicationLauncher extends Exec {
    @StorableHidden
    public PreCondition[] getConditions() {
        return super.getConditions();
    }
    @StorableHidden
    public List<ExecuteResultMapping> getResultMapping() {
        return super.getResultMapping();
    }
    @StorableHidden
    public String getErrorPattern() {
        return super.getErrorPattern();
    }
    @StorableHidden
    public LocaleMap getMessage() {
        return super.getMessage();
    }
    @StorableHidden
    public String getMessagePattern() {
        return super.getMessagePattern();
    }
    /**
     * Unlike the other getters, this one does not delegate: it returns null whatever Exec holds.
     */
    @StorableHidden
    @Override
    public String[] getAllowAccess() {
        return null;
    }
    @StorableHidden
    public LocaleMap getName() {
        return super.getName();
    }
    @StorableHidden
    public String getProgressPattern() {
        return super.getProgressPattern();
    }

}
