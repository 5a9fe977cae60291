// Stand-in for the installer runtime's Console (not the real runtime; see README, stubs/).
package com.install4j.api.screens;

import com.install4j.api.context.UserCanceledException;
import com.install4j.runtime.installer.ConsoleIO;

public class Console {
    public void println() {
        System.out.println();
    }

    public void println(String text) {
        System.out.println(text);
    }

    public void printHeader(String header) throws UserCanceledException {
        System.out.println();
        System.out.println(header);
        System.out.println("-".repeat(Math.max(header.length(), 1)));
    }

    public boolean askYesNo(String message) throws UserCanceledException {
        while (true) {
            System.out.println(message + " [y/n]");
            String answer = read();
            if (answer.equalsIgnoreCase("y") || answer.equalsIgnoreCase("yes")) {
                return true;
            }
            if (answer.equalsIgnoreCase("n") || answer.equalsIgnoreCase("no")) {
                return false;
            }
        }
    }

    public boolean askYesNo(String message, boolean defaultValue) throws UserCanceledException {
        System.out.println(message + (defaultValue ? " [Y/n]" : " [y/N]"));
        String answer = ConsoleIO.readLine();
        if (answer == null || answer.isBlank()) {
            return defaultValue;
        }
        return answer.trim().toLowerCase().startsWith("y");
    }

    public boolean askOkCancel(String message, boolean defaultValue) throws UserCanceledException {
        System.out.println(message + (defaultValue ? " [o=OK, c=Cancel, Enter=OK]" : " [o=OK, c=Cancel, Enter=Cancel]"));
        String answer = ConsoleIO.readLine();
        if (answer == null || answer.isBlank()) {
            return defaultValue;
        }
        return answer.trim().toLowerCase().startsWith("o");
    }

    public int askOption(String message, String[] values, String[] descriptions, int defaultIndex) throws UserCanceledException {
        return askOption(message, values, descriptions, defaultIndex, false, false);
    }

    public int askOption(String message, String[] values, String[] descriptions, int defaultIndex, boolean allowBack, boolean allowCancel) throws UserCanceledException {
        System.out.println(message);
        for (int i = 0; i < values.length; i++) {
            String description = descriptions != null && i < descriptions.length && descriptions[i] != null ? " - " + descriptions[i] : "";
            System.out.println("[" + (i + 1) + "] " + values[i] + description + (i == defaultIndex ? " (default)" : ""));
        }
        while (true) {
            String answer = ConsoleIO.readLine();
            if (answer == null || answer.isBlank()) {
                if (defaultIndex >= 0) {
                    return defaultIndex;
                }
                if (answer == null) {
                    throw new UserCanceledException();
                }
                continue;
            }
            try {
                int choice = Integer.parseInt(answer.trim());
                if (choice >= 1 && choice <= values.length) {
                    return choice - 1;
                }
            } catch (NumberFormatException ignored) {
                // ask again
            }
            System.out.println("Please enter a number from 1 to " + values.length + ":");
        }
    }

    public void waitForEnter() throws UserCanceledException {
        System.out.println("[Enter]");
        ConsoleIO.readLine();
    }

    private String read() throws UserCanceledException {
        String answer = ConsoleIO.readLine();
        if (answer == null) {
            throw new UserCanceledException();
        }
        return answer.trim();
    }
}
