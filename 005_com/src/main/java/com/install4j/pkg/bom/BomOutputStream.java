/*
 * Extends DataOutputStream to split output into blocks, recording each block's start and length
 * for a block table. endBlock closes the current block and returns its 1-based number. The block
 * list is available only after close.
 */
package com.install4j.pkg.bom;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

class BomOutputStream extends DataOutputStream {
    private final List<Block> blocks = new ArrayList<>();
    private Block currentBlock = new Block(0L);

    public BomOutputStream(OutputStream out) {
        super(out);
    }

    /**
     * Marks the end of the block that has been written since the last call to this method or the creation of this stream
     */
    public int endBlock() {
        if (currentBlock == null) {
            throw new IllegalStateException();
        }
        // size() counts bytes written through this stream, so the block spans from its start to
        // the current position.
        currentBlock.length = size() - currentBlock.start;
        blocks.add(currentBlock);
        currentBlock = new Block(size());
        return blocks.size();
    }

    public int blockCount() {
        return blocks.size();
    }

    /**
     * Throws until close, so the list cannot be read while a block is still open.
     */
    public List<Block> getBlocks() {
        if (currentBlock != null) {
            throw new IllegalStateException();
        }
        return blocks;
    }

    @Override
    public void close() throws IOException {
        // After close, endBlock throws.
        currentBlock = null;
        super.close();
    }

    /**
     * Writes the low 32 bits, big-endian.
     */
    public void writeUnsignedInt(long value) throws IOException {
        writeInt((int) value);
    }

    public void writeCString(String value) throws IOException {
        write(value.getBytes(StandardCharsets.UTF_8));
        write(0);
    }

    static class Block {
        private long start;
        private long length;

        public Block(long start) {
            this.start = start;
        }

        public void writeTo(DataOutputStream dos, long offsetOffset) throws IOException {
            // offsetOffset relocates the block start when the blocks land after other data.
            dos.writeInt((int) (start + offsetOffset));
            dos.writeInt((int) length);
        }
    }

}
