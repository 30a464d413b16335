/*
 * Contract for decoding data into a Resource at a requested width and height, with handles
 * checking first whether the given data and Options are supported.
 */
package app.image.options;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder {
    Resource decode(Object data, int width, int height, Options options) throws IOException;
    boolean handles(Object data, Options options) throws IOException;
}
