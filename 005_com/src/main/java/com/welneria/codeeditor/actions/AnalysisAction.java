/*
 * Swing action that holds the latest code analysis result and, when triggered, hands it to the
 * bound editor to apply. Its enabled state follows the result, so setAnalysisResult must run
 * before the action can do anything useful.
 */
package com.welneria.codeeditor.actions;

import com.welneria.codeeditor.analysis.result.CodeAnalysis;
import com.welneria.codeeditor.editor.Editor;
import com.welneria.codeeditor.text.Messages;
import com.welneria.codeeditor.ui.action.AbstractEditorAction;
import com.welneria.internal.gui.GuiIcons;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.jetbrains.annotations.Nls;

public class AnalysisAction extends AbstractEditorAction<Editor> {
    /**
     * Last result given to setAnalysisResult; it is read only when the action fires.
     */
    private CodeAnalysis analysisResult;

    public AnalysisAction(Editor executionPerspective) {
        super(executionPerspective);
        putValue(Action.SMALL_ICON, GuiIcons.DEFAULT_ACTION_ICON);
    }

    @Override
    protected @Nls String getTitle() {
        return Messages.ANALYSIS;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The action can be invoked directly even while disabled, so this check keeps a
        // non-applicable result from reaching the editor.
        if(isEnabled()) {
            getEditor().applyAnalysis(analysisResult);
        }
    }

    public void setAnalysisResult(CodeAnalysis analysisResult) {
        this.analysisResult = analysisResult;
        // The argument must be non-null because isApplicable is called on it; a result that is not
        // applicable disables the action.
        setEnabled(analysisResult.isApplicable());
    }

}
