package org.cropster.roastingintelligence.remote;

/**
 * A version such as {@code 5.2.1} or {@code 5.3.0-beta.2}: parts separated by dots or dashes,
 * compared part by part, numbers as numbers; a missing part counts as 0. A version with a text part
 * (a pre-release) sorts before the same version without it.
 */
public class Version implements Comparable<Version> {

    private final String text;
    private final String[] parts;

    public Version(String text) {
        if (text == null || text.isBlank()) {
            throw new IllegalArgumentException("No version: " + text);
        }
        this.text = text.trim();
        this.parts = this.text.split("[.\\-]");
    }

    @Override
    public int compareTo(Version other) {
        for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
            String a = i < parts.length ? parts[i] : "0";
            String b = i < other.parts.length ? other.parts[i] : "0";
            boolean aNumber = a.matches("\\d+");
            boolean bNumber = b.matches("\\d+");
            int result;
            if (aNumber && bNumber) {
                result = new java.math.BigInteger(a).compareTo(new java.math.BigInteger(b));
            } else if (aNumber != bNumber) {
                result = aNumber ? 1 : -1;
            } else {
                result = a.compareTo(b);
            }
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        return text;
    }
}
