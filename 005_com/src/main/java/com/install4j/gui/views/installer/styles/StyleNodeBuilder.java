/*
 * Turns settings into trees of Item nodes. Each setting becomes one Item, which is attached to the
 * given parent or, when there is no parent, added to a result list. An Option's child settings are
 * added below its Item, depth first. The optional modifier runs on each setting before its Item is
 * made.
 */
package com.install4j.gui.views.installer.styles;

import com.install4j.config.beans.Option;
import com.install4j.config.beans.Setting;
import com.install4j.gui.views.installer.beans.Item;
import com.install4j.gui.views.installer.beans.ItemModifier;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class StyleNodeBuilder {
    private StyleNodeBuilder() {
    }

    public static void addNode(Item parent, Setting node, @Nullable ItemModifier itemModifier) {
        addNodeRecursive(parent, node, null, itemModifier);
    }

    public static void addNodeToList(Item parent, Setting setting, List<Item> result) {
        addNodeRecursive(parent, setting, result, null);
    }

    /**
     * Children go through addNode with their new Item as parent, so only the top-level node ever
     * reaches result; callers must supply either a parent or a result list.
     */
    public static void addNodeRecursive(Item parent, Setting node, List<Item> result, @Nullable ItemModifier itemModifier) {
        if (itemModifier != null) {
            itemModifier.modify(node);
        }

        Item treeNode = new Item(node);
        if (parent != null) {
            parent.addChild(treeNode);
        } else {
            result.add(treeNode);
        }

        if (node instanceof Option) {
            for (Setting setting : (List<Setting>) ((Option)node).getBeanConfigs()) {
                addNode(treeNode, setting, itemModifier);
            }
        }
    }
}
