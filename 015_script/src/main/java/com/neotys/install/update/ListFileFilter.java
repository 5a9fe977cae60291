package com.neotys.install.update;

import com.install4j.api.context.InstallerContext;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/**
 * Decides from the lists an update ships which files of the installation are kept or deleted. The
 * lists {@code keep.list} and {@code delete.list} lie in the installer's resource directory and
 * hold one glob pattern a line, relative to the installation directory with {@code /} separators
 * (e.g. {@code conf/**} or {@code lib/old-*.jar}); blank lines and lines starting with {@code #}
 * are skipped. A missing list matches nothing.
 */
public final class ListFileFilter {

    static final String KEEP_LIST = "keep.list";
    static final String DELETE_LIST = "delete.list";

    private ListFileFilter() {
    }

    public static boolean keep(InstallerContext context, File file) throws IOException {
        return listed(context, KEEP_LIST, file);
    }

    public static boolean delete(InstallerContext context, File file) throws IOException {
        return listed(context, DELETE_LIST, file);
    }

    private static boolean listed(InstallerContext context, String listName, File file) throws IOException {
        File resourceDir = context.getResourceDirectory();
        if (resourceDir == null) {
            return false;
        }
        Path list = resourceDir.toPath().resolve(listName);
        if (!Files.isRegularFile(list)) {
            return false;
        }
        Path installDir = context.getInstallationDirectory().toPath().toAbsolutePath().normalize();
        Path relative = installDir.relativize(file.toPath().toAbsolutePath().normalize());
        List<String> patterns = Files.readAllLines(list);
        for (String pattern : patterns) {
            pattern = pattern.trim();
            if (pattern.isEmpty() || pattern.startsWith("#")) {
                continue;
            }
            if (FileSystems.getDefault().getPathMatcher("glob:" + pattern).matches(relative)) {
                return true;
            }
        }
        return false;
    }
}
