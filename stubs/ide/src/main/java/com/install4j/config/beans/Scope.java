// Stand-in for the desktop tool's Scope (framework not in the tree; see README, stubs/ide).
package com.install4j.config.beans;

public class Scope {
    public static final com.install4j.config.beans.Scope ANY = new com.install4j.config.beans.Scope();
    public static final com.install4j.config.beans.Scope INSTALL = new com.install4j.config.beans.Scope();
}
