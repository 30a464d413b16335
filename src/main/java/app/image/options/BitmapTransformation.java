/*
 * Contract for transforming a resource to a target width and height; as a CacheKey it also
 * contributes to disk cache keys.
 */
package app.image.options;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface BitmapTransformation extends CacheKey {
    Resource transform(Context context, Resource resource, int width, int height);
}
