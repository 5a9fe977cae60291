/*
 * Describes a launcher button or menu item as a storable interface: what to run, a localized
 * label, optional conditions, an icon and a sort key. Only getters are declared, and each one is
 * marked so the validator accepts a missing setter.
 */
package org.jalvirix.updatesys.transport.exchange.setup;

import org.jalvirix.moncompare.Condition;
import org.jalvirix.storage.StorableDoc;
import org.jalvirix.storage.StorableSee;
import org.jalvirix.storage.StorableValidateNotNull;
import org.jalvirix.storage.StorableValidatorIgnoresMissingSetter;
import org.jalvirix.storage.flexijson.mapper.interfacestorage.FlexiStorableInterface;
import org.jalvirix.txtresource.LocaleMap;

public interface ApplicationLauncher extends FlexiStorableInterface {
    @StorableValidatorIgnoresMissingSetter
    public ExecForApplicationLauncher getExecute();

    @StorableValidatorIgnoresMissingSetter
    @StorableDoc("The label for the button or menuitem")
    @StorableValidateNotNull
    public LocaleMap getLabel();

    /**
     * The fields of GenericConditionMatcher, named by StorableSee, describe what each condition
     * can match on.
     */
    @StorableValidatorIgnoresMissingSetter
    @StorableDoc("Only show the items if all conditions match or this property is null")
    @StorableSee(GenericConditionMatcher.class)
    public Condition[] getConditions();

    @StorableValidatorIgnoresMissingSetter
    @StorableDoc("DataURL, Path to an image or an *.exe file")
    public String getIcon();

    @StorableValidatorIgnoresMissingSetter
    @StorableDoc("Sort all launcher elements based on this string")
    @StorableValidateNotNull
    public String getSortOn();
}
