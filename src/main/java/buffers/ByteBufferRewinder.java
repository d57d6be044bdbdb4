/*
 * Glide DataRewinder for ByteBuffer data: the Factory wraps a buffer, and rewindAndGet resets its
 * position to 0 and returns that same buffer so it can be read again.
 */
package buffers;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder {
    private final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public ByteBuffer rewindAndGet() {
        // Only the position is reset; the limit stays where it was.
        this.buffer.position(0);
        return this.buffer;
    }

    public static class Factory implements DataRewinder.Factory {
        @Override
        public Class getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder build(Object data) {
            // Casts without a check, so data of another type throws ClassCastException.
            return newRewinder((ByteBuffer) data);
        }

        public DataRewinder newRewinder(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }
}
