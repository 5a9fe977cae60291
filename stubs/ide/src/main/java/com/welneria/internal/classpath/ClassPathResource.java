// Stand-in for the desktop tool's ClassPathResource (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.classpath;

public class ClassPathResource {
    public java.lang.String getClassName() { return ""; }
    public java.lang.String getPath() { return ""; }
    public java.io.InputStream openStream() { return null; }
}
