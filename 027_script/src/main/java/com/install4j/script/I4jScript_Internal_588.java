/*
 * Fills a JList with the reasons list taken from the map stored in the uninstall-reasons variable.
 * An empty or missing list leaves the JList's contents as they were.
 */
package com.install4j.script;

import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

import java.util.List;
import java.util.Map;

import javax.swing.JList;

public class I4jScript_Internal_588 extends Script {
    private static final long serialVersionUID = 1;

    private void eval(UninstallerContext context, FormComponent component, FormEnvironment formEnvironment, JList list) throws Exception {
      // This throws if the variable is unset or not a Map. The map is stored by the condition
      // script only when it found a non-empty reasons list, so that script must run first.
      List l1 = (List)((Map) context.getVariable("uninstall-reasons")).get("reasons");
      if(l1 != null && l1.size() > 0)
        list.setListData(l1.toArray());

}

@Override
    protected Object evaluate(Object[] objArr) throws Exception {
        eval((UninstallerContext) objArr[0], (FormComponent) objArr[1], (FormEnvironment) objArr[2], (JList) objArr[3]);
        return null;
    }
}
