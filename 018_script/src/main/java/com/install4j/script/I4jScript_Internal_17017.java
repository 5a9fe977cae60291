/*
 * Selection-change listener for the configuration dropdown. It stores the index passed as oldValue
 * and the value passed as none in the context. It then takes the id and update URL at that index
 * from the DNS arrays and writes them into two hidden text fields, found by their ids, so that
 * those fields follow the chosen configuration.
 */
package com.install4j.script;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.beans.formcomponents.TextfieldComponent;
import com.install4j.runtime.installer.helper.Script;

import javax.swing.JTextField;

public class I4jScript_Internal_17017 extends Script {
    private static final long serialVersionUID = 1L;

    private void eval(InstallerContext context, FormComponent component, FormEnvironment env, Object none, Integer oldValue)
            throws Exception {
        // Al cambiar la configuración elegida, actualiza los campos ocultos de id de configuración y URL de actualizaciones.

        final String CUSTOM_FIELD_CONFIG_ID = "customIdItConfigIdHidden";
        final String CUSTOM_FIELD_UPDATES_URL = "customIdItUpdatesUrlHidden";

        // oldValue is used as the index both here and for the array lookups below; none is stored
        // as nombreConfig without change.
        context.setVariable("indexConfig", oldValue);
        context.setVariable("nombreConfig", none);

        String[] listDnsConfigIds=(String[])context.getVariable("listDnsConfigIds");
        String[] listDnsUpdatesUrl=(String[])context.getVariable("listDnsUpdatesUrl");

        // oldValue must be a valid index into the arrays, and a null value throws when it is
        // unboxed.
        String configId=listDnsConfigIds[oldValue];
        String  updatesUrl=listDnsUpdatesUrl[oldValue];

        // Both hidden fields must exist under these ids and be text fields backed by a JTextField,
        // otherwise the lookup or a cast fails.
        JTextField updatesFormComponent = ((JTextField)((TextfieldComponent) env.getFormComponentById(CUSTOM_FIELD_CONFIG_ID)).getConfigurationObject());
        updatesFormComponent.setText(configId);

        JTextField updatesURLFormComponent = ((JTextField)((TextfieldComponent) env.getFormComponentById(CUSTOM_FIELD_UPDATES_URL)).getConfigurationObject());
        updatesURLFormComponent.setText(updatesUrl);
    }

    protected Object evaluate(Object[] params) throws Exception {
        eval((InstallerContext)params[0], (FormComponent)params[1], (FormEnvironment)params[2], params[3], (Integer)params[4]);
         return null;
    }
}
