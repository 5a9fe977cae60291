/*
 * Serializes one tree node as a block: leaf flag, child count, start and end values, then a pair
 * of 32-bit values per child pointer. writeTree returns the block number.
 */
package com.install4j.pkg.bom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class BomTree {
    private final boolean leaf;

    long start;
    long end;

    final List<Pointer> children = new ArrayList<>();

    public BomTree(boolean leaf, long start, long end) {
        this.leaf = leaf;
        this.start = start;
        this.end = end;
    }

    int writeTree(BomOutputStream bos) throws IOException {
        bos.writeShort(leaf ? 1 : 0);
        bos.writeShort(children.size());
        bos.writeUnsignedInt(start);
        bos.writeUnsignedInt(end);
        for (Pointer child : children) {
            child.writeTo(bos);
        }
        return bos.endBlock();
    }

    /**
     * BomFileEntry.getPointer builds these from its meta and name block numbers.
     */
    static class Pointer {
        private final long offset;
        final long size;

        public Pointer(long offset, long size) {
            this.offset = offset;
            this.size = size;
        }

        public void writeTo(BomOutputStream bos) throws IOException {
            bos.writeUnsignedInt(offset);
            bos.writeUnsignedInt(size);
        }
    }
}
