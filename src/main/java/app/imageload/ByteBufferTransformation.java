package app.imageload;

import com.google.android.material.datepicker.r_2;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import app.image.engine.Resource;
import app.image.gif.GifDrawable;
import app.image.gif.GifFrameLoader;
import app.image.options.Options;
import app.image.resource.BytesResource;
import app.image.util.ByteBufferUtil;

public final class ByteBufferTransformation implements ResourceTransformation {
    /**
     * Kind 0 hands back the input resource unchanged.
     */
    public static final ByteBufferTransformation IDENTITY = new ByteBufferTransformation(0);

    public final int kind;

    public ByteBufferTransformation(int kind) {
        this.kind = kind;
    }

    @Override
    public final Resource transform(Resource resource, Options options) {
        switch (kind) {
            case 0:
                return resource;
            default:
                // Any kind other than 0 expects a GifDrawable whose frame loader is a
                // GifFrameLoader; any other resource makes these casts throw ClassCastException.
                ByteBuffer byteBuffer = ((GifFrameLoader) ((GifDrawable) resource.get()).state.frameLoader)
                        .decoder.data.asReadOnlyBuffer();
                AtomicReference pool = ByteBufferUtil.BUFFER_REF;
                r_2 byteBufferInputStream = !byteBuffer.isReadOnly() && byteBuffer.hasArray()
                        ? new r_2(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit()) : null;

                if (byteBufferInputStream != null && byteBufferInputStream.q == 0
                        && byteBufferInputStream.r == ((byte[]) byteBufferInputStream.s).length) {
                    return new BytesResource(byteBuffer.array());
                }

                // The bytes up to the limit are copied into a new array, so the returned resource
                // does not share the decoder's data.
                ByteBuffer duplicate = byteBuffer.asReadOnlyBuffer();
                byte[] temporary = new byte[duplicate.limit()];
                // Only this view's position moves to 0; the decoder buffer's own position is left
                // as it was.
                duplicate.position(0);
                duplicate.get(temporary);
                return new BytesResource(temporary);
        }
    }
}
