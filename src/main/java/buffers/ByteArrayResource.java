/*
 * Glide Resource wrapping a non-null byte array; get() hands out the same array each time, getSize
 * reports its length, and recycle does nothing.
 */
package buffers;

import com.bumptech.glide.load.engine.Resource;

import checks.Preconditions;

public class ByteArrayResource implements Resource {
    private final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public byte[] get() {
        return this.data;
    }

    @Override
    public Class getResourceClass() {
        return byte[].class;
    }

    @Override
    public int getSize() {
        return this.data.length;
    }

    @Override
    public void recycle() {
    }
}
