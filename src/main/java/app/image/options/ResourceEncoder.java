/*
 * Contract for an encoder that writes to a file and picks an EncodeStrategy from Options.
 */
package app.image.options;

import com.bumptech.glide.load.EncodeStrategy;

public interface ResourceEncoder extends FileEncoder {
    EncodeStrategy getEncoder(Options options);
}
