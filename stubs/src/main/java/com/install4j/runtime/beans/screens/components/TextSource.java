// Stand-in for the installer runtime's TextSource (see README, stubs/).
package com.install4j.runtime.beans.screens.components;

public class TextSource {
    public static final com.install4j.runtime.beans.screens.components.TextSource DIRECT = new com.install4j.runtime.beans.screens.components.TextSource();
    public static final com.install4j.runtime.beans.screens.components.TextSource FILE = new com.install4j.runtime.beans.screens.components.TextSource();
}
