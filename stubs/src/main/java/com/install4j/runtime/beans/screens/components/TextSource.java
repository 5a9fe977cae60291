// Stand-in for the installer runtime's TextSource (see README, stubs/).
package com.install4j.runtime.beans.screens.components;

/** Where a displayed text comes from: entered directly or read from a file. */
public enum TextSource {
    DIRECT, FILE
}
