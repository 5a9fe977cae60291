// Stand-in for the desktop tool's ResourceFilter (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.classpath;

public class ResourceFilter {
    public boolean isClassesOnly() { return false; }
    public boolean isIncluded(com.welneria.internal.classpath.ClassPathResource resource) throws java.io.IOException { return true; }
}
