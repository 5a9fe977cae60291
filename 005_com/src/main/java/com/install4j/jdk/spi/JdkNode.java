package com.install4j.jdk.spi;

import org.jetbrains.annotations.NotNull;

/**
 * A node of a provider's release tree: a category or a release.
 */
public interface JdkNode {
    @NotNull
    String getDisplayName();
}
