// Stand-in for the desktop tool's Compressor (build framework not in the tree; see README, stubs/). Only the type is used.
package com.install4j.builder.compression;

public interface Compressor {
}
