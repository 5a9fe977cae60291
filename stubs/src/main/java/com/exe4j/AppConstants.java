// Stand-in for the desktop tool's AppConstants (framework not in the tree; see README, stubs/).
package com.exe4j;

public class AppConstants {
    public static final String PRODUCT_NAME = "builder";
}
