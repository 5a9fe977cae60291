// Stand-in for the installer runtime's StyleGroup (see README, stubs/).
package com.install4j.runtime.beans.groups;

public class StyleGroup extends com.install4j.runtime.beans.groups.Group {
}
