// Stand-in for the desktop tool's ClassPathResource (framework not in the tree; see README, stubs/ide).
package com.welneria.internal.classpath;

/** A resource of the class path by its path, such as "a/b/C.class" or "themes/dark.json". */
public class ClassPathResource {
    private final String path;
    public ClassPathResource(String path) { this.path = path; }
    public java.lang.String getPath() { return path; }
    /** The class of a ".class" resource; empty for any other resource. */
    public java.lang.String getClassName() { return path.endsWith(".class") ? path.substring(0, path.length() - ".class".length()).replace('/', '.') : ""; }
    public java.io.InputStream openStream() throws java.io.IOException {
        java.io.InputStream in = ClassPathResource.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new java.io.FileNotFoundException(path);
        return in;
    }
}
