/*
 * One downloadable JDK release: its config key, Java version and supported platforms, plus a
 * download URL and file name for each platform, either of which may be null.
 */
package com.install4j.jdk.spi;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JdkReleaseNode extends JdkNode {

    @Nullable
    String getDownloadUrl(String platform);

    @org.jetbrains.annotations.Nullable
    String getFileName(@org.jetbrains.annotations.NotNull String platform);

    @NotNull
    String getConfigKey();

    @NotNull
    List<String> getPlatforms();

    @NotNull
    String getJavaVersion();
}
