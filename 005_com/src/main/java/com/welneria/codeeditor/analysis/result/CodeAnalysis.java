package com.welneria.codeeditor.analysis.result;

/**
 * The result of analysing the code: a fix that replaces a range of the text, if the analysis found
 * one.
 */
public class CodeAnalysis {
    private final int offset;
    private final int length;
    private final String replacement;

    public CodeAnalysis(int offset, int length, String replacement) {
        this.offset = offset;
        this.length = length;
        this.replacement = replacement;
    }

    public boolean isApplicable() {
        return replacement != null;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    public String getReplacement() {
        return replacement;
    }
}
