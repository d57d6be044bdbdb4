/*
 * Wraps a RandomAccessFile opened for reading and writing and sized up front, so bytes can be
 * written at any offset after seek.
 */
package com.huawei.hms.availableupdate;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/** Writes a file of a known size at any position; subclasses count what is written. */
public class CountingFileOutputStream extends OutputStream {
    private final RandomAccessFile file;

    public CountingFileOutputStream(File target, int size) throws IOException {
        file = new RandomAccessFile(target, "rw");
        // setLength truncates or extends the file to size, so later writes land inside a file of
        // that length.
        file.setLength(size);
    }

    public void seek(int position) throws IOException {
        file.seek(position);
    }

    @Override
    public void write(int b) throws IOException {
        // The single-byte write goes through the array write, so a subclass that overrides only
        // the array form still sees every byte.
        write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] buffer, int off, int cnt) throws IOException {
        file.write(buffer, off, cnt);
    }

    @Override
    public void close() throws IOException {
        file.close();
    }
}
