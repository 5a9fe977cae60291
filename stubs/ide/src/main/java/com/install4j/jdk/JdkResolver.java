// Stand-in for the desktop tool's JdkResolver (framework not in the tree; see README, stubs/ide).
package com.install4j.jdk;

public class JdkResolver {
    /** A JDK found on disk: the file of its release information in its home directory. */
    public static class ResolvedJdk {
        private final java.io.File file;
        public ResolvedJdk(java.io.File file) { this.file = file; }
        public java.io.File getFile() { return file; }
    }

    /** Resolving a provider's JDK means downloading it; this stand-in has no provider catalog and finds none. */
    public static ResolvedJdk resolve(Object jdkIdentity, Object progress) { return null; }

    /** The modules of the JDK whose file is given. */
    public static java.util.List<String> listModules(java.io.File file) {
        return ModuleListing.readModuleNames(file.getParentFile());
    }
}
