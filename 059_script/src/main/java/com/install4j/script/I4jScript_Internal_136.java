/*
 * Builds the path of a downloaded update file by joining the updaterDownloadLocation variable, the
 * platform file separator and the file name from the updateDescriptorEntry variable, then returns
 * that string through PrimitiveWrapper.wrap.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.update.UpdateDescriptorEntry;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_136 extends Script {
public I4jScript_Internal_136() {}

protected Object evaluate(Object[] args) throws Exception {
  return PrimitiveWrapper.wrap(eval((InstallerContext)args[0], (InstallAction)args[1]));
}
private Object eval(InstallerContext context, InstallAction installAction) throws Exception {
final StringBuilder sb = new StringBuilder();
// A null download location is appended as the text null, while a missing updateDescriptorEntry
// throws when its file name is read; for example, /tmp/dl and app.sh give /tmp/dl/app.sh on Unix.
sb.append((Object)context.getVariable("updaterDownloadLocation"));
sb.append(File.separator);
sb.append(((UpdateDescriptorEntry)context.getVariable("updateDescriptorEntry")).getFileName());
return sb.toString();
}
private static final long serialVersionUID = 1L;
}
