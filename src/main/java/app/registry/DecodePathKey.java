package app.registry;

import app.image.options.l_2;

/**
 * There is no equals or hashCode override, so instances compare by identity.
 */
public final class DecodePathKey {
    public final Class dataClass;
    public final Class resourceClass;
    public final l_2 decodePath;

    public DecodePathKey(Class _dataClass, Class _resourceClass,
                         l_2 _resourceClass2) {
        dataClass = _dataClass;
        resourceClass = _resourceClass;
        decodePath = _resourceClass2;
    }

}
