// Stand-in for the desktop tool's Nls2 (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.annotations;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Nls2 {
}
