package com.welneria.codeeditor.editor;

import com.welneria.codeeditor.analysis.result.CodeAnalysis;

import java.awt.Point;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;
import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

/**
 * A Java code editor over a text area: line edits, comments, indentation, find and replace,
 * formatting, and hints in its status bar. Questions (search text, line number) are asked with a
 * dialog.
 */
public class Editor {
    private static final String INDENT = "    ";
    private static final List<String> DOC_PACKAGES = List.of("java.lang.", "java.util.", "java.io.", "java.nio.file.", "java.net.");

    private final JTextArea textArea;
    private final JLabel statusBar;
    private String searchText;

    public Editor(JTextArea textArea, JLabel statusBar) {
        this.textArea = textArea;
        this.statusBar = statusBar;
    }

    /** Asks the user for a value; null if the question was cancelled. */
    protected String ask(String question, String initialValue) {
        return JOptionPane.showInputDialog(textArea, question, initialValue);
    }

    private void status(String message) {
        statusBar.setText(message);
    }

    public void applyAnalysis(CodeAnalysis analysis) {
        textArea.replaceRange(analysis.getReplacement(), analysis.getOffset(), analysis.getOffset() + analysis.getLength());
    }

    public void deleteLine() {
        int[] lines = selectedLines();
        int start = lineStart(lines[0]);
        int end = lines[1] + 1 < textArea.getLineCount() ? lineStart(lines[1] + 1) : textArea.getDocument().getLength();
        textArea.replaceRange("", start, end);
    }

    public void duplicateLine() {
        int line = selectedLines()[1];
        String text = lineText(line);
        int end = lineEnd(line);
        textArea.insert(line + 1 < textArea.getLineCount() ? text : "\n" + text, end);
    }

    /** Wraps the selection in a block comment, or removes the block comment around it. */
    public void blockComments() {
        int start = textArea.getSelectionStart();
        int end = textArea.getSelectionEnd();
        String selected = textArea.getText().substring(start, end);
        if (selected.startsWith("/*") && selected.endsWith("*/") && selected.length() >= 4) {
            textArea.replaceRange(selected.substring(2, selected.length() - 2), start, end);
        } else {
            textArea.replaceRange("/*" + selected + "*/", start, end);
        }
    }

    /** Comments out the selected lines with //, or uncomments them if all of them are commented. */
    public void lineComments() {
        int[] lines = selectedLines();
        boolean allCommented = true;
        for (int line = lines[0]; line <= lines[1]; line++) {
            allCommented &= lineText(line).stripLeading().startsWith("//");
        }
        for (int line = lines[0]; line <= lines[1]; line++) {
            if (allCommented) {
                int at = lineStart(line) + lineText(line).indexOf("//");
                textArea.replaceRange("", at, at + 2);
            } else {
                textArea.insert("//", lineStart(line));
            }
        }
    }

    public void indent() {
        int[] lines = selectedLines();
        for (int line = lines[0]; line <= lines[1]; line++) {
            textArea.insert(INDENT, lineStart(line));
        }
    }

    /** Removes up to one indentation step (four spaces or a tab) from each selected line. */
    public void unindent() {
        int[] lines = selectedLines();
        for (int line = lines[0]; line <= lines[1]; line++) {
            String text = lineText(line);
            int count = 0;
            while (count < INDENT.length() && count < text.length() && text.charAt(count) == ' ') {
                count++;
            }
            if (count == 0 && text.startsWith("\t")) {
                count = 1;
            }
            textArea.replaceRange("", lineStart(line), lineStart(line) + count);
        }
    }

    public void find() {
        String selected = textArea.getSelectedText();
        String text = ask("Find:", selected != null ? selected : searchText);
        if (text != null && !text.isEmpty()) {
            searchText = text;
            textArea.setCaretPosition(textArea.getSelectionStart());
            findNext();
        }
    }

    public void findNext() {
        if (searchText == null) {
            find();
            return;
        }
        String text = textArea.getText();
        int index = text.indexOf(searchText, textArea.getSelectionEnd());
        if (index < 0) {
            index = text.indexOf(searchText);
        }
        select(index);
    }

    public void findPrevious() {
        if (searchText == null) {
            find();
            return;
        }
        String text = textArea.getText();
        int index = text.lastIndexOf(searchText, textArea.getSelectionStart() - 1);
        if (index < 0) {
            index = text.lastIndexOf(searchText);
        }
        select(index);
    }

    private void select(int index) {
        if (index < 0) {
            status("\"" + searchText + "\" not found");
        } else {
            textArea.select(index, index + searchText.length());
            status("");
        }
    }

    /** Replaces every occurrence of a text. */
    public void replace() {
        String text = ask("Find:", textArea.getSelectedText() != null ? textArea.getSelectedText() : searchText);
        if (text == null || text.isEmpty()) {
            return;
        }
        String replacement = ask("Replace \"" + text + "\" with:", "");
        if (replacement == null) {
            return;
        }
        searchText = text;
        String content = textArea.getText();
        int count = content.split(Pattern.quote(text), -1).length - 1;
        textArea.setText(content.replace(text, replacement));
        status(count + " occurrence(s) replaced");
    }

    public void gotoLine() {
        String answer = ask("Line (1-" + textArea.getLineCount() + "):", String.valueOf(caretLine() + 1));
        if (answer == null) {
            return;
        }
        try {
            int line = Integer.parseInt(answer.trim()) - 1;
            textArea.setCaretPosition(lineStart(Math.max(0, Math.min(line, textArea.getLineCount() - 1))));
        } catch (NumberFormatException e) {
            status("Not a line number: " + answer);
        }
    }

    /** Indents every line by its brace depth, four spaces per level. */
    public void format() {
        StringBuilder formatted = new StringBuilder();
        int depth = 0;
        for (String line : textArea.getText().split("\n", -1)) {
            String trimmed = line.strip();
            int lineDepth = trimmed.startsWith("}") ? Math.max(0, depth - 1) : depth;
            if (formatted.length() > 0) {
                formatted.append('\n');
            }
            if (!trimmed.isEmpty()) {
                formatted.append(INDENT.repeat(lineDepth)).append(trimmed);
            }
            for (char c : trimmed.toCharArray()) {
                depth += c == '{' ? 1 : c == '}' ? -1 : 0;
            }
            depth = Math.max(0, depth);
        }
        int caret = textArea.getCaretPosition();
        textArea.setText(formatted.toString());
        textArea.setCaretPosition(Math.min(caret, formatted.length()));
    }

    /** Shows the line and column of a point in the text, or of the caret for null. */
    public void showAtPosition(Point point) {
        int offset = point == null ? textArea.getCaretPosition() : textArea.viewToModel2D(point);
        try {
            int line = textArea.getLineOfOffset(offset);
            status((line + 1) + ":" + (offset - textArea.getLineStartOffset(line) + 1));
        } catch (BadLocationException e) {
            status("");
        }
    }

    /** Shows the class the word at the caret names, looked up in the common JDK packages. */
    public void showJavadoc() {
        String word = wordAt(textArea.getCaretPosition());
        Class<?> type = resolveClass(word);
        status(type == null ? "No documentation for " + word : type.getName() + (type.isInterface() ? " (interface)" : " (class)"));
    }

    /** Shows the parameters of the methods called at the caret, as in Math.max( or List.of(. */
    public void showParameterInfo() {
        String before = textArea.getText().substring(0, textArea.getCaretPosition());
        Matcher matcher = Pattern.compile("(\\w+)\\.(\\w+)\\s*\\([^()]*$").matcher(before);
        Class<?> type = matcher.find() ? resolveClass(matcher.group(1)) : null;
        if (type == null) {
            status("No parameter info");
            return;
        }
        String methodName = matcher.group(2);
        String signatures = Arrays.stream(type.getMethods())
                .filter(method -> method.getName().equals(methodName))
                .map(Editor::parameters)
                .distinct().sorted()
                .collect(Collectors.joining("; "));
        status(signatures.isEmpty() ? "No method " + methodName + " in " + type.getSimpleName() : signatures);
    }

    private static String parameters(Method method) {
        return Arrays.stream(method.getParameterTypes()).map(Class::getSimpleName).collect(Collectors.joining(", "));
    }

    /** Compiles the text as a Java source file and shows the first error. */
    public void testCompile() {
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        if (compiler == null) {
            status("No Java compiler available");
            return;
        }
        String code = textArea.getText();
        Matcher className = Pattern.compile("(?:class|interface|enum|record)\\s+(\\w+)").matcher(code);
        String name = className.find() ? className.group(1) : "Script";
        JavaFileObject source = new SimpleJavaFileObject(URI.create("string:///" + name + ".java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return code;
            }
        };
        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        try {
            Path output = Files.createTempDirectory("testcompile");
            try {
                boolean success = compiler.getTask(null, null, diagnostics, List.of("-d", output.toString(), "-proc:none"), null, List.of(source)).call();
                status(success ? "Compiled without errors" : diagnostics.getDiagnostics().stream()
                        .filter(diagnostic -> diagnostic.getKind() == Diagnostic.Kind.ERROR)
                        .findFirst()
                        .map(diagnostic -> "Line " + diagnostic.getLineNumber() + ": " + diagnostic.getMessage(Locale.ENGLISH))
                        .orElse("Compilation failed"));
            } finally {
                try (var files = Files.walk(output)) {
                    files.sorted((a, b) -> b.compareTo(a)).forEach(path -> path.toFile().delete());
                }
            }
        } catch (IOException e) {
            status("Could not compile: " + e.getMessage());
        }
    }

    /** Toggles line wrapping and wrapping at word boundaries, each when its flag is set. */
    public void toggleSetting(boolean lineWrap, boolean wrapStyleWord) {
        if (lineWrap) {
            textArea.setLineWrap(!textArea.getLineWrap());
        }
        if (wrapStyleWord) {
            textArea.setWrapStyleWord(!textArea.getWrapStyleWord());
        }
    }

    private static Class<?> resolveClass(String simpleName) {
        for (String packageName : DOC_PACKAGES) {
            try {
                return Class.forName(packageName + simpleName);
            } catch (ClassNotFoundException | NoClassDefFoundError e) {
                // try the next package
            }
        }
        return null;
    }

    private String wordAt(int offset) {
        String text = textArea.getText();
        int start = offset;
        while (start > 0 && Character.isJavaIdentifierPart(text.charAt(start - 1))) {
            start--;
        }
        int end = offset;
        while (end < text.length() && Character.isJavaIdentifierPart(text.charAt(end))) {
            end++;
        }
        return text.substring(start, end);
    }

    /** First and last line of the selection (the caret line without one). */
    private int[] selectedLines() {
        try {
            int first = textArea.getLineOfOffset(textArea.getSelectionStart());
            int last = textArea.getLineOfOffset(textArea.getSelectionEnd());
            if (last > first && textArea.getSelectionEnd() == textArea.getLineStartOffset(last)) {
                last--;
            }
            return new int[] {first, last};
        } catch (BadLocationException e) {
            throw new IllegalStateException(e);
        }
    }

    private int caretLine() {
        try {
            return textArea.getLineOfOffset(textArea.getCaretPosition());
        } catch (BadLocationException e) {
            throw new IllegalStateException(e);
        }
    }

    private int lineStart(int line) {
        try {
            return textArea.getLineStartOffset(line);
        } catch (BadLocationException e) {
            throw new IllegalStateException(e);
        }
    }

    private int lineEnd(int line) {
        try {
            return textArea.getLineEndOffset(line);
        } catch (BadLocationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The line's text including its line break, if it has one. */
    private String lineText(int line) {
        return textArea.getText().substring(lineStart(line), lineEnd(line));
    }
}
