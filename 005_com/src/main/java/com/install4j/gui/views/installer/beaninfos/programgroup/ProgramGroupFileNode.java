/*
 * Tree item that stands for a launcher in the program group; it shows the last segment of the
 * launcher's program group path, or of its name, and writes renames to the launcher's name. The
 * launcher reference is transient: custom serialization writes the launcher id and the node name,
 * and reattach later uses the id to find the launcher in a project. Until reattach runs, the saved
 * path supplies the display text.
 */
package com.install4j.gui.views.installer.beaninfos.programgroup;

import com.install4j.config.ProjectConfig;
import com.install4j.config.launchers.LauncherConfig;
import com.install4j.gui.views.tree.ItemType;
import com.install4j.gui.views.common.tree.RenamableNode;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ProgramGroupFileNode extends ItemType implements RenamableNode {

    private transient LauncherConfig projectConfig;
    private transient String savedId;
    private transient String savedPath;

    /**
     * Prefers the program group path and falls back to the launcher name only when the path is
     * empty; for example, path "Tools/App" gives "Tools/App", and an empty path with name "App"
     * gives "App".
     */
    public static String getNodeName(LauncherConfig projectConfig) {
        String result = projectConfig.getProgramGroupPath(false);
        if (result.isEmpty()) {
            result = projectConfig.getName(false);
        }
        return result;
    }

    public ProgramGroupFileNode(LauncherConfig projectConfig) {
        super(projectConfig.getName(false));
        this.projectConfig = projectConfig;
    }

    @Override
    public void setUserObject(Object o) {
        super.setUserObject(o);
        projectConfig.setName(o.toString());
    }

    public LauncherConfig getConfig() {
        return projectConfig;
    }

    @Override
    public String getDisplayName() {
        // After deserialization the launcher is null until reattach, so savedPath is used. The
        // text after the last slash of either kind is kept, so "Tools\Sub/App" gives "App" and
        // "App" stays whole.
        String displayName = projectConfig != null ? getNodeName(projectConfig) : savedPath;
        int slashIndex1 = displayName.lastIndexOf('\\');
        int slashIndex2 = displayName.lastIndexOf('/');
        int index = Math.max(slashIndex1, slashIndex2);
        if (index > -1) {
            return displayName.substring(index + 1);
        } else {
            return displayName;
        }
    }

    @Override
    public void rename(String newName) {
        setUserObject(newName);
    }

    @Override
    public void reattach(ProjectConfig project, boolean fromFile) {
        super.reattach(project, fromFile);
        // look up the launcher by the id that was serialized, fall back to a new one
        projectConfig = project.getLaunchers().getById(savedId);
        if (projectConfig == null) {
            // Because of this fallback, getConfig returns a launcher even when the saved id is not
            // found in the project.
            projectConfig = new LauncherConfig(project);
        }
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // The id and then the node name are written in the order readObject reads them back into
        // savedId and savedPath.
        out.writeUTF(projectConfig.getId());
        out.writeUTF(getNodeName(projectConfig));
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        savedId = in.readUTF();
        savedPath = in.readUTF();
    }

    @Override
    protected Object getItem() {
        return projectConfig;
    }

}
