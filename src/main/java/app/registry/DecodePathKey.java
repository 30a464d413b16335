/*
 * Holds a data class, a resource class and a ResourceDecoder in final fields; without equals or
 * hashCode, instances compare by identity.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

public final class DecodePathKey {
    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceDecoder decodePath;

    public DecodePathKey(Class _dataClass, Class _resourceClass,
                         ResourceDecoder _resourceClass2) {
        dataClass = _dataClass;
        resourceClass = _resourceClass;
        decodePath = _resourceClass2;
    }

}
