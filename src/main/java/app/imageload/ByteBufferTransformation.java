/*
 * Acts as a Glide transcoder selected by kind. Kind 0 returns its input resource unchanged. Any
 * other kind reads the buffer behind a GifDrawable and returns its bytes as a BytesResource.
 * Reading goes through read-only views, so the position of the drawable's own buffer is not moved.
 */
package app.imageload;

import app.image.util.ByteBufferUtil.SafeArray;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import app.image.util.ByteBufferUtil;

public final class ByteBufferTransformation implements ResourceTransformation {
    /**
     * Shared kind-0 instance for pass-through transcoding.
     */
    public static final ByteBufferTransformation IDENTITY = new ByteBufferTransformation(0);

    public final int kind;

    public ByteBufferTransformation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        switch (kind) {
            case 0:
                return resource;
            default:
                // Any kind other than 0 expects a GifDrawable, whose decoder's data is read;
                // any other resource makes the cast throw ClassCastException.
                ByteBuffer byteBuffer = ((GifDrawable) resource.get()).getBuffer()
                        .asReadOnlyBuffer();
                AtomicReference pool = ByteBufferUtil.BUFFER_REF;
                SafeArray byteBufferInputStream = !byteBuffer.isReadOnly() && byteBuffer.hasArray()
                        ? new SafeArray(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit()) : null;

                if (byteBufferInputStream != null && byteBufferInputStream.offset == 0
                        && byteBufferInputStream.limit == ((byte[]) byteBufferInputStream.data).length) {
                    return new BytesResource(byteBuffer.array());
                }

                // The duplicate has its own position, and setting it to 0 copies bytes 0 up to
                // limit whatever the source position was; a limit of 1024, for example, yields a
                // 1024-byte array.
                ByteBuffer duplicate = byteBuffer.asReadOnlyBuffer();
                byte[] temporary = new byte[duplicate.limit()];
                duplicate.position(0);
                duplicate.get(temporary);
                return new BytesResource(temporary);
        }
    }
}
