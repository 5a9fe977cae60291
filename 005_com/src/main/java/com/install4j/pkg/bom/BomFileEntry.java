/*
 * Represents one node of a file tree, serialized as three consecutive BOM blocks. The first holds
 * type, mode, modification time, size, data offset and any link target. The second pairs the
 * node's index with the first block's number. The third holds the parent's index and the entry
 * name. sortChildren must assign indices before write, including the parent's, because write emits
 * the parent index. getPointer is valid only after write.
 */
package com.install4j.pkg.bom;

import com.install4j.builder.ArchiveEntry;
import com.install4j.builder.FileEntry;
import com.install4j.builder.LinkEntry;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class BomFileEntry {
    /** Represents a regular file */
    private static final int TYPE_FILE = 1;
    /** Represents a directory */
    private static final int TYPE_DIRECTORY = 2;
    /** Represents a symbolic link */
    private static final int TYPE_SYMLINK = 3;

    private final BomFileEntry parent;
    private final ArchiveEntry entry;
    /**
     * Data offset written into the header block.
     */
    private final long dataOffset;
    private int index;
    private final List<BomFileEntry> children = new ArrayList<>();
    /**
     * Block numbers returned by endBlock for the header, name and meta blocks.
     */
    private int infoEnd, parentEnd, metaEnd;

    public BomFileEntry(BomFileEntry parent, ArchiveEntry entry, long dataOffset) {
        this.parent = parent;
        this.entry = entry;
        this.dataOffset = dataOffset;
    }

    public void addChild(BomFileEntry child) {
        children.add(child);
    }

    public void write(BomOutputStream bos) throws IOException {
        writeHeader(bos);
        writeMeta(bos);
        writeLinks(bos);
    }

    private void writeMeta(BomOutputStream bos) throws IOException {
        bos.writeUnsignedInt(index);
        bos.writeUnsignedInt(infoEnd);
        metaEnd = bos.endBlock();
    }

    private void writeLinks(BomOutputStream bos) throws IOException {
        bos.writeUnsignedInt(parent == null ? 0 : parent.index);
        bos.writeCString(entry.getName());
        parentEnd = bos.endBlock();
    }

    private void writeHeader(BomOutputStream bos) throws IOException {
        int type = TYPE_FILE;
        // POSIX file-type bits (regular 0100000, symlink 0120000, directory 040000), OR-ed with
        // the entry's permission bits. Any entry that is not a LinkEntry must be a FileEntry.
        int mode = 0100000;
        if (entry instanceof LinkEntry) {
            type = TYPE_SYMLINK;
            mode = 0120000;
        } else if (((FileEntry) entry).getFile().isDirectory()) {
            type = TYPE_DIRECTORY;
            mode = 040000;
        }
        bos.write(type);
        bos.write(1);
        bos.writeShort(3);
        bos.writeShort(mode | entry.getMode());
        bos.writeUnsignedInt(0);
        bos.writeUnsignedInt(0);
        // Milliseconds converted to seconds.
        bos.writeUnsignedInt(entry.getLastModified() / 1000L);
        bos.writeUnsignedInt(entry.getSize());
        bos.write(1);

        bos.writeUnsignedInt(dataOffset);
        if (entry instanceof LinkEntry) {
            byte[] linkTargetBytes = ((LinkEntry) entry).getTarget().getBytes(StandardCharsets.UTF_8);
            // Length includes the terminating zero: target "lib" gives 4.
            bos.writeUnsignedInt(linkTargetBytes.length + 1);
            bos.write(linkTargetBytes);
            bos.write(0);
        } else {
            bos.writeUnsignedInt(0);
        }
        infoEnd = bos.endBlock();
    }

    public BomTree.Pointer getPointer() {
        return new BomTree.Pointer(metaEnd, parentEnd);
    }

    @Override
    public String toString() {
        return "BomFileEntry{" +
                "archiveEntry=" + entry +
                '}';
    }

    /**
     * Stores this node's index and sorts children by name. The list is returned so the caller can
     * number them in that order.
     */
    public List<BomFileEntry> sortChildren(int index) {
        this.index = index;
        children.sort(Comparator.comparing(e -> e.entry.getName()));
        return children;
    }
}
