// Stand-in for the installer runtime's Group (see README, stubs/).
package com.install4j.runtime.beans.groups;

public class Group {
}
