// Stand-in for the installer runtime's UncloseableOutputStream (not the real runtime; see README, stubs/).
package com.install4j.runtime.installer.helper.launching;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Passes writes through; close only flushes, so the wrapped stream stays open. */
public class UncloseableOutputStream extends FilterOutputStream {
    public UncloseableOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        flush();
    }
}
