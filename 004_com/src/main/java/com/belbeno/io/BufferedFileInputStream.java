package com.belbeno.io;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * A buffered input stream over a file.
 */
public class BufferedFileInputStream extends BufferedInputStream {

    public BufferedFileInputStream(File file) throws FileNotFoundException {
        super(new FileInputStream(file));
    }
}
