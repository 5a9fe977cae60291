// Stand-in for the desktop tool's BeanList (framework not in the tree; see README, stubs/ide).
package com.install4j.config;

public class BeanList<T> {
}
