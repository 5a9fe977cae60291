package com.install4j.jdk.spi;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A category of releases, such as one major version; its key selects the latest release in it.
 */
public interface JdkCategoryNode extends JdkNode {
    @NotNull
    String getCategoryKey();

    @NotNull
    List<? extends JdkNode> getChildren();
}
