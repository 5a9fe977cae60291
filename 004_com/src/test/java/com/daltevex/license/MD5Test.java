package com.daltevex.license;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;

import static org.junit.jupiter.api.Assertions.assertEquals;

class MD5Test {

    private static String jdkMd5(String text) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.ISO_8859_1)));
    }

    @Test
    void mainPrintsTheDigestOfEachSample() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            MD5.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String[] lines = printed.toString(StandardCharsets.UTF_8).split("\n");
        assertEquals(8, lines.length);
        for (String line : lines) {
            String sample = line.substring("MD5(\"".length(), line.indexOf("\") = "));
            assertEquals(jdkMd5(sample), line.substring(line.indexOf("= ") + 2).trim(), sample);
        }
    }
}
