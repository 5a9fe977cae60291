package com.neotys.install.update;

import com.install4j.runtime.util.VersionCheck;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A jar is obsolete when its folder also holds a newer version of it: {@code lib/foo-1.2.jar} is
 * obsolete next to {@code lib/foo-1.3.jar}.
 */
public final class ObsoleteJarFilter {

    private static final Pattern VERSIONED_JAR = Pattern.compile("(.+?)-(\\d[\\w.\\-]*)\\.jar");

    private ObsoleteJarFilter() {
    }

    public static boolean isObsolete(File file) {
        Matcher jar = VERSIONED_JAR.matcher(file.getName());
        File[] siblings = file.getParentFile() == null ? null : file.getParentFile().listFiles();
        if (!jar.matches() || siblings == null) {
            return false;
        }
        for (File sibling : siblings) {
            Matcher other = VERSIONED_JAR.matcher(sibling.getName());
            if (other.matches() && other.group(1).equals(jar.group(1))
                    && !VersionCheck.checkCompatible(other.group(2), jar.group(2))) {
                return true;
            }
        }
        return false;
    }
}
