package com.install4j.pkg;

import com.exe4j.Logger;
import com.install4j.builder.compression.Compressor;
import com.welneria.internal.util.ProgressListener;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Passes bytes through and reports to the listener (if any) how many percent of the expected total
 * have been written. Closing it leaves the wrapped stream open.
 */
class ProgressOutputStream extends FilterOutputStream {
    private final ProgressListener progressListener;
    private final long total;
    private long written;
    private int percent = -1;

    ProgressOutputStream(OutputStream out, ProgressListener progressListener, Compressor compressor, Logger logger, long total) {
        super(out);
        this.progressListener = progressListener;
        this.total = total;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        advance(1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        advance(len);
    }

    private void advance(long count) {
        written += count;
        int newPercent = total <= 0 ? 100 : (int) (written * 100 / total);
        if (progressListener != null && newPercent != percent) {
            progressListener.setPercentCompleted(newPercent);
        }
        percent = newPercent;
    }

    @Override
    public void close() throws IOException {
        flush();
    }
}
