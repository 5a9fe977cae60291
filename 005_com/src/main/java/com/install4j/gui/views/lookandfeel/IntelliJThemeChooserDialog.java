/*
 * Chooser dialog that lists custom-code classpath resources which are theme JSON files of one
 * brightness, light or dark, fixed at construction. The resource filter runs each candidate
 * through isMatchingTheme, which parses the file, stores a display label for it in themeNames and
 * keeps it only if its dark flag matches. The list renderer then reads those labels, so a label
 * exists only for a resource the filter has examined. chooseTheme shows the dialog with a fixed
 * title and returns what showDialog returns.
 */
package com.install4j.gui.views.lookandfeel;

import com.welneria.internal.classpath.ClassPathResource;
import com.welneria.internal.classpath.ResourceFilter;
import com.welneria.internal.gui.HtmlLabel;
import com.welneria.internal.gui.ItemList;
import com.welneria.internal.gui.renderer.StyledListRenderer;
import com.welneria.internal.io.StreamUtil;
import com.install4j.gui.ownerView;
import com.install4j.gui.views.installer.chooser.ResourceChooserDialog;
import com.jidesoft.swing.StyledLabelBuilder;

import java.awt.Component;
import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.WeakHashMap;

import javax.swing.JList;
import javax.swing.JPanel;

import org.json.JSONException;
import org.json.JSONObject;

public class IntelliJThemeChooserDialog extends ResourceChooserDialog {

    private boolean darkThemes;
    /**
     * Weak keys let an entry go once its resource object is no longer referenced elsewhere.
     */
    private WeakHashMap<ClassPathResource, String> themeNames = new WeakHashMap<>();

    public IntelliJThemeChooserDialog(ownerView frame, boolean darkThemes, Window parent) {
        super(parent, frame);
        this.darkThemes = darkThemes;
    }

    public ClassPathResource chooseTheme() {
        return showDialog("Select IntelliJ Theme");
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        ItemList.installCellRenderer(getResourceList(), new ThemeNameLabelRenderer());
    }

    @Override
    protected String getListLabel() {
        return darkThemes ? "Dark themes found in the custom code:" : "Light themes found in the custom code:";
    }

    @Override
    protected ResourceFilter createResourceFilter() {
        return new ResourceFilter() {
            @Override
            public boolean isIncluded(ClassPathResource classResource) throws IOException {
                return isMatchingTheme(classResource);
            }

            @Override
            public boolean isClassesOnly() {
                // Returns false because the wanted resources are .json files, not classes.
                return false;
            }
        };
    }

    private boolean isMatchingTheme(ClassPathResource resource) {
        // Only .json paths are opened; anything else is excluded without being read.
        if (!resource.getPath().endsWith(".json")) {
            return false;
        }
        try (InputStream inputStream = resource.openStream()) {
            String s = StreamUtil.readFully(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            JSONObject json = new JSONObject(s);
            String themeName = json.getString("name");
            // The label is the path followed by the theme name in StyledLabelBuilder markup that
            // draws the name in gray (RGB 128,128,128). It is stored before the dark check, so
            // themes of the other brightness get labels too.
            themeNames.put(resource, resource.getPath() + " {[" + themeName + "]:f:(128,128,128)}");
            return json.getBoolean("dark") == darkThemes;
        } catch (IOException | JSONException e) {
            return false;
        }
    }

    @Override
    protected void addInfoComponents(JPanel panel) {
        super.addInfoComponents(panel);
        Component linkLabel = new HtmlLabel("You can <a href=\"" + LookAndFeelPanel.THEME_SEARCH_URL + "\">download an IntelliJ theme</a> and add the JAR file " +
                "on the \"Custom Code\" step. The contained themes will then show up in this dialog.").getComponent();
        panel.add(linkLabel, "growx");
    }

    private class ThemeNameLabelRenderer extends StyledListRenderer {
        @Override
        protected void customizeStyledLabel(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            if (value instanceof ClassPathResource) {
                // A resource without a stored label shows its toString text; clearStyleRanges
                // drops the previous cell's ranges before the new markup is applied.
                String name = themeNames.getOrDefault(value, value.toString());
                clearStyleRanges();
                StyledLabelBuilder.setStyledText(this, name);
            } else {
                super.customizeStyledLabel(list, value, index, isSelected, cellHasFocus);
            }
        }
    }
}
