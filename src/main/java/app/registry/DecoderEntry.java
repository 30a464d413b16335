package app.registry;

import app.image.options.m_2;

/**
 * Final pairing of a data class with its m_2, set once.
 */
public final class DecoderEntry {
    public final Class dataClass;
    public final m_2 decoder;

    public DecoderEntry(Class<?> _dataClass, m_2 _decoders) {
        dataClass = _dataClass;
        decoder = _decoders;
    }

}
