// Stand-in for the download manager's console logger (outside framework; see README, stubs/).
package org.jalvirix.utils.logging2;

public class ConsoleLogImpl {
    public void info(String message) {
        System.out.println(message);
    }
}
