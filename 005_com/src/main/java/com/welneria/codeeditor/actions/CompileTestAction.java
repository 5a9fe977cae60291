/*
 * Swing action that starts a test compile in the bound editor. Unlike its siblings it loads its
 * own 16 and 24 pixel icons and adds a localized tooltip and toolbar label from the message
 * bundle.
 */
package com.welneria.codeeditor.actions;

import com.welneria.codeeditor.IconLoader;
import com.welneria.codeeditor.MessageBundle;
import com.welneria.codeeditor.editor.Editor;
import com.welneria.codeeditor.text.Messages;
import com.welneria.codeeditor.ui.action.AbstractEditorAction;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.Icon;

import org.jetbrains.annotations.Nls;

public class CompileTestAction extends AbstractEditorAction<Editor> {
    /**
     * Static, so each icon is loaded once when the class loads and then shared by every instance.
     */
    private static final Icon smallIcon = IconLoader.loadIcon("script_test_16.png");
    private static final Icon largeIcon = IconLoader.loadIcon("script_test_24.png");

    public CompileTestAction(Editor editor) {
        super(editor);
        // The empty argument array means the bundle text is used without any format parameters.
        putValue(Action.SHORT_DESCRIPTION, MessageBundle.getString("test.compile.description", new Object[0]));
        putValue(Action.SMALL_ICON, smallIcon);
        // Stored under the literal key "largeIcon", so code that reads the large icon must look it
        // up with this exact string.
        putValue("largeIcon", largeIcon);
        setToolbarText(MessageBundle.getString("test.compile.toolbar", new Object[0]));
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.TEST_COMPILE;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The action runs the compile directly on each invocation and does no enabled check of its
        // own.
        getEditor().testCompile();
    }
}
