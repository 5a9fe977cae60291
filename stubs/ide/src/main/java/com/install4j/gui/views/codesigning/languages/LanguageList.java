// Stand-in for the desktop tool's LanguageList (framework not in the tree; see README, stubs/ide).
package com.install4j.gui.views.codesigning.languages;

import com.exe4j.language.LanguageRegistry;
import com.exe4j.language.config.LanguageConfig;
import com.install4j.gui.views.ConfigurationStep;
import com.install4j.gui.views.common.LanguageComboBox;

/** The project's additional languages: a list, a language to add, Add and Remove. */
public class LanguageList extends javax.swing.JPanel {
    public static final String LIST = "additionalLanguages";
    public static final String ADD_BUTTON = "addLanguage";
    public static final String REMOVE_BUTTON = "removeLanguage";
    private final ConfigurationStep step;
    private final javax.swing.DefaultListModel<LanguageRegistry.LanguageItem> model = new javax.swing.DefaultListModel<>();
    private final javax.swing.JList<LanguageRegistry.LanguageItem> list = new javax.swing.JList<>(model);
    private final LanguageComboBox choice = new LanguageComboBox();

    public LanguageList(ConfigurationStep step) {
        super(new net.miginfocom.swing.MigLayout("insets 0", "[grow,fill][]", "[][grow]"));
        this.step = step;
        list.setName(LIST);
        javax.swing.JButton add = new javax.swing.JButton("Add");
        add.setName(ADD_BUTTON);
        add.addActionListener(e -> {
            if (!model.contains(choice.getSelectedLanguage())) {
                model.addElement(choice.getSelectedLanguage());
                step.modified();
            }
        });
        javax.swing.JButton remove = new javax.swing.JButton("Remove");
        remove.setName(REMOVE_BUTTON);
        remove.addActionListener(e -> {
            for (LanguageRegistry.LanguageItem language : list.getSelectedValuesList()) model.removeElement(language);
            step.modified();
        });
        add(choice);
        add(add, "sg button, wrap");
        add(new javax.swing.JScrollPane(list), "grow");
        add(remove, "sg button, aligny top");
    }
    private LanguageConfig getConfig() { return step.getFrame().getProject().getApplicationConfig().getLanguageConfig(); }
    public boolean isEmpty() { return model.isEmpty(); }
    /** Shows the project's additional languages. */
    public void load(boolean newObject) {
        model.clear();
        for (String id : getConfig().getAdditionalLanguageIds()) {
            LanguageRegistry.LanguageItem language = LanguageRegistry.getInstance().findLanguage(id);
            if (language != null) model.addElement(language);
        }
    }
    /** Keeps the shown languages in the project. */
    public void save() {
        java.util.List<String> ids = getConfig().getAdditionalLanguageIds();
        ids.clear();
        for (int i = 0; i < model.size(); i++) ids.add(model.get(i).getId());
    }
}
