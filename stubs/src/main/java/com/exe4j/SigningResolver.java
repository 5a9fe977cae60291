// Stand-in for the desktop tool's SigningResolver (framework not in the tree; see README, stubs/). Only the type is used.
package com.exe4j;

public interface SigningResolver {
}
