/*
 * Looks up form component "224" through the form environment, unwraps its Swing center component,
 * and compares the live combo selection with "Custom account...", the same value
 * I4jScript_Internal_257 writes for accounts that are not built in. Each step logs, so a false
 * result can be traced to a missing component, a center that is not a combo, or a different
 * selection.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.ComponentTuple;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import javax.swing.JComboBox;

/**
 * Visibility script: reads the selected item of the account type combo
 * (form component "224") and returns true only when "Custom account..." is
 * selected. Returns false if the combo cannot be found.
 */
public class I4jScript_Internal_269 extends Script {
    private static final long serialVersionUID = 1L;

    private boolean eval(InstallerContext installerContext, FormEnvironment formEnvironment) throws Exception {
        Util.logInfo(null, "[BL-SVC 230] visibilityScript fired");
        // The id lookup yields null when no component has id 224, which leads to the fallback.
        FormComponent ctrl = formEnvironment.getFormComponentById("224");
        if (ctrl != null) {
            ComponentTuple component = formEnvironment.getComponentTuple(ctrl);
            // The instanceof test also rejects a null center component, so the cast below cannot
            // fail.
            if (component != null && component.getCenterComponent() instanceof JComboBox) {
                // The selection is read from the widget rather than from service_account_type, so
                // it reflects what the user picked even before the variables are saved.
                Object selected = ((JComboBox<?>) component.getCenterComponent()).getSelectedItem();
                // Comparing from the constant side makes a null selection count as not custom.
                boolean show = "Custom account...".equals(selected);
                Util.logInfo(null, "[BL-SVC 230] combo 224 selected=[" + selected + "] -> visible=" + show);
                return show;
            } else {
                Util.logInfo(null, "[BL-SVC 230] WARNING: combo 224 ComponentTuple or JComboBox not found");
            }
        } else {
            Util.logInfo(null, "[BL-SVC 230] WARNING: combo 224 FormComponent not found");
        }
        Util.logInfo(null, "[BL-SVC 230] returning false (fallback)");
        return false;
    }

    protected Object evaluate(Object[] arguments) throws Exception {
        return PrimitiveWrapper.wrap(eval((InstallerContext) arguments[0], (FormEnvironment) arguments[1]));
    }
}
