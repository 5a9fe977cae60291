package com.welneria.codeeditor.text;

/**
 * Titles of the code-editor actions.
 */
public class Messages {
    public static final String ANALYSIS = "Apply Analysis";
    public static final String BLOCK_COMMENTS = "Block Comment";
    public static final String TEST_COMPILE = "Test Compile";
    public static final String DELETE_LINE = "Delete Line";
    public static final String DUPLICATE_LINE = "Duplicate Line";
    public static final String FIND = "Find";
    public static final String FIND_NEXT = "Find Next";
    public static final String FIND_PREVIOUS = "Find Previous";
    public static final String FORMAT = "Format";
    public static final String GOTO_LINE = "Go to Line";
    public static final String INDENT = "Indent";
    public static final String LINE_COMMENTS = "Line Comment";
    public static final String PARAMETER_INFO = "Parameter Info";
    public static final String POSITION = "Position";
    public static final String REPLACE = "Replace";
    public static final String SHOW_JAVADOC = "Show Javadoc";
    public static final String TOGGLE_SETTING = "Toggle Line Wrap";
    public static final String UNINDENT = "Unindent";

    private Messages() {
    }
}
