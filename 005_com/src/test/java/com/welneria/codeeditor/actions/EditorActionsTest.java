package com.welneria.codeeditor.actions;

import com.welneria.codeeditor.analysis.result.CodeAnalysis;
import com.welneria.codeeditor.editor.Editor;
import org.junit.jupiter.api.Test;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JTextArea;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EditorActionsTest {
    private final JTextArea text = new JTextArea();
    private final JLabel status = new JLabel();
    private final Deque<String> answers = new ArrayDeque<>();
    private final Editor editor = new Editor(text, status) {
        @Override
        protected String ask(String question, String initialValue) {
            return answers.poll();
        }
    };

    private void perform(AbstractAction action) {
        action.actionPerformed(null);
    }

    private void caret(int line) throws Exception {
        text.setCaretPosition(text.getLineStartOffset(line));
    }

    @Test
    void lineCommentAndIndentEdits() throws Exception {
        text.setText("a\nb\nc");
        caret(1);
        perform(new DuplicateLineAction(editor));
        assertEquals("a\nb\nb\nc", text.getText());
        perform(new DeleteLineAction(editor));
        assertEquals("a\nb\nc", text.getText());

        text.select(0, 3);
        perform(new LineCommentAction(editor));
        assertEquals("//a\n//b\nc", text.getText());
        text.select(0, 7);
        perform(new LineCommentAction(editor));
        assertEquals("a\nb\nc", text.getText());

        text.select(2, 3);
        perform(new BlockCommentAction(editor));
        assertEquals("a\n/*b*/\nc", text.getText());

        caret(2);
        perform(new IndentAction(editor));
        perform(new IndentAction(editor));
        perform(new UnindentAction(editor));
        assertEquals("a\n/*b*/\n    c", text.getText());

        text.setText("class A {\nvoid m() {\n  x();\n    }\n}");
        perform(new FormatAction(editor));
        assertEquals("class A {\n    void m() {\n        x();\n    }\n}", text.getText());
    }

    @Test
    void findReplaceAndGoToLine() throws Exception {
        text.setText("one two one two one");
        text.setCaretPosition(0);
        answers.add("one");
        perform(new FindAction(editor));
        assertEquals(0, text.getSelectionStart());
        perform(new FindNextAction(editor));
        assertEquals(8, text.getSelectionStart());
        perform(new FindPreviousAction(editor));
        assertEquals(0, text.getSelectionStart());
        perform(new FindPreviousAction(editor)); // wraps around
        assertEquals(16, text.getSelectionStart());

        answers.addAll(List.of("two", "2"));
        perform(new ReplaceAction(editor));
        assertEquals("one 2 one 2 one", text.getText());
        assertEquals("2 occurrence(s) replaced", status.getText());

        text.setText("a\nb\nc");
        answers.add("3");
        perform(new GotoLineAction(editor));
        assertEquals(4, text.getCaretPosition());
        perform(new PositionAction(editor));
        assertEquals("3:1", status.getText());
    }

    @Test
    void hintsCompileAnalysisAndSettings() {
        text.setText("int m = Math.max(");
        text.setCaretPosition(text.getText().length());
        perform(new ParameterInfoAction(editor));
        assertEquals("double, double; float, float; int, int; long, long", status.getText());
        text.setCaretPosition(10);
        perform(new ShowJavadocAction(editor));
        assertEquals("java.lang.Math (class)", status.getText());

        text.setText("class T { void m() { int x = \"s\"; } }");
        CompileTestAction compile = new CompileTestAction(editor);
        assertEquals("Compile the code and show the first error", compile.getValue(Action.SHORT_DESCRIPTION));
        perform(compile);
        assertTrue(status.getText().startsWith("Line 1: incompatible types"), status.getText());
        text.setText("class T { }");
        perform(compile);
        assertEquals("Compiled without errors", status.getText());

        AnalysisAction analysis = new AnalysisAction(editor);
        analysis.setAnalysisResult(new CodeAnalysis(0, 5, null));
        assertFalse(analysis.isEnabled());
        perform(analysis);
        assertEquals("class T { }", text.getText());
        analysis.setAnalysisResult(new CodeAnalysis(0, 5, "interface"));
        perform(analysis);
        assertEquals("interface T { }", text.getText());

        perform(new ToggleSettingAction(editor));
        assertTrue(text.getLineWrap());
        assertFalse(text.getWrapStyleWord());
        assertEquals("Toggle Line Wrap", new ToggleSettingAction(editor).getValue(Action.NAME));
    }
}
