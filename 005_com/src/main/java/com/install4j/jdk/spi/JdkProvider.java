/*
 * Service interface for a source of JDK releases. Implementations list release nodes, look one up
 * by config key, or find the latest for a category and a set of platforms. Default methods supply
 * the display name and the handling of archive paths.
 */
package com.install4j.jdk.spi;

import java.io.File;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JdkProvider {

    @NotNull
    String getId();

    @NotNull
    default String getDisplayName() {
        return getId();
    }

    @NotNull
    Collection<? extends JdkNode> getReleases();

    @Nullable
    JdkReleaseNode getByConfigKey(@NotNull String configKey);

    @Nullable
    JdkReleaseNode getLatestByCategoryKey(@NotNull String categoryKey, @NotNull Collection<String> platforms);

    @Nullable
    List<String> getPlatformsByCategoryKey(@NotNull String version);

    @NotNull
    default File removeArchivePrefix(@NotNull File archivePath, @NotNull String version, @NotNull String platform) {
        return archivePath;
    }

    @NotNull
    default String detectDirectoryLayoutPrefix(@NotNull String version, @NotNull String platformInfo, @NotNull File extractedPath) {
        return version.startsWith(CommonOperatingSystems.MACOS) ? "Contents/Home/" : "";
    }
}
