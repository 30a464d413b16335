package app.image.util;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Byte-buffer helpers: a shared scratch array and a view of a buffer's backing array.
 */
public final class ByteBufferUtil {
    /** Scratch array handed between stream copies so each copy need not allocate one. */
    public static final AtomicReference<byte[]> BUFFER_REF = new AtomicReference<>();

    /** The backing array of a heap buffer, with the offset and limit of its content. */
    public static final class SafeArray {
        public final int offset;
        public final int limit;
        public final byte[] data;

        public SafeArray(byte[] data, int offset, int limit) {
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }
    }
}
