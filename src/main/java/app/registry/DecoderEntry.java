package app.registry;

import com.bumptech.glide.load.Encoder;

/**
 * Final pairing of a data class with its Encoder, set once.
 */
public final class DecoderEntry {
    public final Class dataClass;
    public final Encoder decoder;

    public DecoderEntry(Class<?> _dataClass, Encoder _decoders) {
        dataClass = _dataClass;
        decoder = _decoders;
    }

}
