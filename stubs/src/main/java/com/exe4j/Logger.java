// Stand-in for the desktop tool's build logger com.exe4j.Logger (framework not in the tree; see README, stubs/).
package com.exe4j;

public class Logger {
    public void info(String message) {
        System.out.println(message);
    }
}
