package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Returns false if .version exists in the search index directory and contains 3, true otherwise.
 */
public class I4jScript_Internal_467 extends Script {


    private boolean isSearchIndexVersionOutdated(InstallerContext context, InstallAction parentAction) throws Exception {
        // Example: app.bitbucketHome "/var/home" resolves to /var/home/shared/search/.version; a
        // null variable makes Paths.get throw NullPointerException.
        Path path = Paths.get((String)context.getVariable("app.bitbucketHome"),
                "shared", "search", ".version");
        if (Files.exists(path)) {
            // The whole file is decoded with the platform charset and compared exactly, so content
            // such as "3\n" or " 3" does not match and the method returns true.
            if ("3".equals(new String(Files.readAllBytes(path))))
                return false;
        }
        // A missing file is treated as outdated too.
        return true;
    }



    private static final long serialVersionUID = 1L;

    protected Object evaluate(Object[] context) throws Exception {
        return PrimitiveWrapper.wrap(isSearchIndexVersionOutdated(
(InstallerContext)context[0], 
(InstallAction)context[1]));
    }
}
