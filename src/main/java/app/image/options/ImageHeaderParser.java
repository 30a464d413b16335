/*
 * Contract for reading an image's orientation and type from its header, from either an InputStream
 * or a ByteBuffer. The orientation readers also take an ArrayPool, and all four methods may throw
 * IOException.
 */
package app.image.options;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public interface ImageHeaderParser {
    int getOrientation(InputStream in, ArrayPool byteArrayPool) throws IOException;
    int getOrientation(ByteBuffer data, ArrayPool byteArrayPool) throws IOException;
    ImageType getType(InputStream is) throws IOException;
    ImageType getType(ByteBuffer data) throws IOException;
}
