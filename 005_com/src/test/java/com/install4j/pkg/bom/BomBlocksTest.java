package com.install4j.pkg.bom;

import com.install4j.builder.FileEntry;
import com.install4j.builder.LinkEntry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.ByteArrayInputStream;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BomBlocksTest {
    @TempDir
    Path dir;

    private static FileEntry file(String name, File file, int mode) {
        return new FileEntry() {
            public File getFile() { return file; }
            public String getName() { return name; }
            public int getMode() { return mode; }
            public long getLastModified() { return 5000; }
            public long getSize() { return 7; }
        };
    }

    @Test
    void writesEntriesAndTreeAsNumberedBlocks() throws Exception {
        BomFileEntry root = new BomFileEntry(null, file(".", dir.toFile(), 0755), 0);
        BomFileEntry link = new BomFileEntry(root, new LinkEntry() {
            public String getTarget() { return "a/b"; }
            public String getName() { return "z-link"; }
            public int getMode() { return 0755; }
            public long getLastModified() { return 5000; }
            public long getSize() { return 3; }
        }, 0);
        root.addChild(link);
        root.addChild(new BomFileEntry(root, file("a.txt", dir.resolve("a.txt").toFile(), 0644), 64));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        BomOutputStream bos = new BomOutputStream(bytes);
        List<BomFileEntry> children = root.sortChildren(1);
        root.write(bos);
        BomTree tree = new BomTree(true, 0, 0);
        for (int i = 0; i < children.size(); i++) {
            children.get(i).sortChildren(i + 2);
            children.get(i).write(bos);
            tree.children.add(children.get(i).getPointer());
        }
        assertEquals(10, tree.writeTree(bos));
        bos.close();
        assertEquals(10, bos.getBlocks().size());

        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        assertEquals(2, in.read()); // the root is a directory
        in.read();
        in.readShort();
        assertEquals(040755, in.readShort());
        in.skipBytes(8);
        assertEquals(5, in.readInt()); // seconds
        // the last block is the tree: a leaf with two pointers, the link's meta and name blocks last
        byte[] all = bytes.toByteArray();
        DataInputStream treeIn = new DataInputStream(new ByteArrayInputStream(all, all.length - 28, 28));
        assertEquals(1, treeIn.readShort());
        assertEquals(2, treeIn.readShort());
        treeIn.skipBytes(8);
        treeIn.skipBytes(8);
        assertEquals(8, treeIn.readInt());
        assertEquals(9, treeIn.readInt());
    }
}
