/*
 * Pairs a data class with a FileEncoder in final fields set once by the constructor.
 */
package app.registry;

import app.image.options.FileEncoder;

public final class TypeDecoderPair {
    public final Class dataClass;
    public final FileEncoder decoder;

    public TypeDecoderPair(Class<?> _dataClass, FileEncoder _decoder) {
        dataClass = _dataClass;
        decoder = _decoder;
    }

}
