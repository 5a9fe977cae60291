// Stand-in for the installer runtime's ActionList (see README, stubs/).
package com.install4j.api.beans;

public class ActionList {
}
