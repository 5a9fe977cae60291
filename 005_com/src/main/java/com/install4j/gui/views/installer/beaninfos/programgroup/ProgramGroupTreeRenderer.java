/*
 * Draws program group tree rows. An entry row gets a file or URL icon, its simple name and its
 * target in detail style; a launcher row gets the launcher's icon, its display name and its
 * executable path. When footnotes are enabled, entries with optional settings (an icon file, or
 * arguments for file links) get a numbered superscript marker, and their configs are appended to
 * entryConfigs in marker order, so each marker number is that config's position in the list,
 * counted from one.
 */
package com.install4j.gui.views.installer.beaninfos.programgroup;

import com.install4j.MessageDialogs;
import com.install4j.config.launchers.LauncherConfig;
import com.install4j.gui.views.tree.DefinitionTreeRenderer;
import com.install4j.gui.views.tree.ItemType;
import com.install4j.gui.views.launchers.LauncherListCellRenderer;
import com.install4j.runtime.beans.screens.components.ProgramGroupEntryConfig;
import com.install4j.runtime.beans.screens.components.ProgramGroupFileConfig;
import com.install4j.runtime.beans.screens.components.ProgramGroupUrlConfig;
import com.jidesoft.swing.StyledLabelBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class ProgramGroupTreeRenderer extends DefinitionTreeRenderer {
    public static final Icon fileIcon = MessageDialogs.loadIcon("file_16.png");
    public static final Icon urlIcon = MessageDialogs.loadIcon("web_16.png");

    /**
     * Grows by one for each marked entry rendered; getEntryConfigs hands out this same list.
     */
    private List<ProgramGroupEntryConfig> entryConfigs = new ArrayList<>();

    public ProgramGroupTreeRenderer(ProgramGroupEntriesTree tree) {
        super(tree);
    }

    public List<ProgramGroupEntryConfig> getEntryConfigs() {
        return entryConfigs;
    }

    @Override
    protected void ignored(ItemType value, StyledLabelBuilder b) {
        if (value instanceof ProgramGroupEntryNode) {
            ProgramGroupEntryNode node = (ProgramGroupEntryNode) value;
            ProgramGroupEntryConfig config = node.getConfig();
            Icon icon = iconFor(config);
            setIcon(icon);
            b.add(config.getSimpleName());
            boolean icons = false;
            if (config instanceof ProgramGroupUrlConfig) {
                ProgramGroupUrlConfig urlConfig = (ProgramGroupUrlConfig) config;
                b.add(" (" + urlConfig.getUrl() + ")", detailStyle);
                icons = urlConfig.getIconFile() != null;
            } else if (config instanceof ProgramGroupFileConfig) {
                ProgramGroupFileConfig fileConfig = (ProgramGroupFileConfig) config;
                File target = fileConfig.getTarget();
                if (target != null) {
                    // The detail is opened, optionally extended with the administrator note, and
                    // closed across three adds, giving for example " (app.exe, run as
                    // administrator)".
                    b.add(" (" + target.getPath(), detailStyle);
                    if (fileConfig.isRunAsAdministrator()) {
                        b.add(", run as administrator", detailStyle);
                    }
                    b.add(")", detailStyle);
                }
                // A file link counts as having optional settings when it has an icon file or
                // non-empty arguments; getArguments must not return null here.
                icons = fileConfig.getIconFile() != null || !fileConfig.getArguments().isEmpty();
            }

            // entries with optional settings get a numbered footnote marker
            if (isFootnotesEnabled() && icons) {
                entryConfigs.add(config);
                // The marker is the list size after adding, so the first marked entry shows (1)
                // and the second (2).
                b.add(" <sup><b>(").add(String.valueOf(entryConfigs.size())).add(")</b></sup>");
            }
        } else if (value instanceof ProgramGroupFileNode) {
            ProgramGroupFileNode fileNode = (ProgramGroupFileNode) value;
            LauncherConfig fileConfig = fileNode.getConfig();
            setIcon(LauncherListCellRenderer.getLauncherIcon(fileConfig, false));
            b.add(fileNode.getDisplayName());
            // Both slash kinds are replaced by the platform separator, so "bin/app" shows as
            // "bin\app" on Windows.
            b.add(" (" + fileConfig.getExecutablePath(false).replace('\\', File.separatorChar).replace('/', File.separatorChar) + ")", detailStyle);
        }
    }

    private Icon iconFor(ProgramGroupEntryConfig config) {
        if (config instanceof ProgramGroupUrlConfig) {
            return urlIcon;
        } else if (config instanceof ProgramGroupFileConfig) {
            return fileIcon;
        } else {
            // Entry types other than URL and file links get no icon.
            return null;
        }
    }
}
