// Part of the installer-runtime stand-in: console input shared by Console and Util (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Reads answers from standard input a line at a time, without buffering past the line. */
public class ConsoleIO {
    public static String readLine() {
        System.out.flush();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        try {
            int b;
            while ((b = System.in.read()) != -1 && b != '\n') {
                if (b != '\r') {
                    line.write(b);
                }
            }
            if (b == -1 && line.size() == 0) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return line.toString(StandardCharsets.UTF_8);
    }
}
