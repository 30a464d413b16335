/*
 * Serves two Glide roles chosen by kind. As a ModelLoaderFactory it builds ResourceLoaders over
 * the given Resources that hand off to an inner loader. As a transcoder it wraps decoded bitmaps
 * into drawable resources using the same Resources, and teardown has nothing to release.
 */
package app.imageload;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

public final class ResourceLoaderFactory implements ResourceTransformation, ModelLoaderFactory {

    /**
     * Shared by both roles: every ResourceLoader built here and every drawable made by transcode
     * use these Resources.
     */
    public final Resources resources;
    /**
     * Picks the inner loader in build; transcode ignores it.
     */
    public final int kind;

    public ResourceLoaderFactory(Resources res, int kind) {
        this.kind = kind;
        resources = res;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Kind 1 wraps a Uri-to-AssetFileDescriptor loader and kind 2 a Uri-to-InputStream loader;
        // every other kind wraps UnitModelLoader.getInstance().
        switch (kind) {
            default: {
                UnitModelLoader modelLoader = UnitModelLoader.getInstance();
                return new ResourceLoader(resources, modelLoader);
            }
            case 1: {
                ModelLoader current = multiFactory.build(Uri.class, AssetFileDescriptor.class);
                return new ResourceLoader(resources, current);
            }
            case 2: {
                ModelLoader current = multiFactory.build(Uri.class, InputStream.class);
                return new ResourceLoader(resources, current);
            }
        }
    }

    @Override
    public Resource transcode(Resource resource, Options options) {
        // A null resource passes through as null; otherwise LazyBitmapDrawableResource.obtain
        // wraps it so the drawable is created against these Resources.
        return resource == null ? null : LazyBitmapDrawableResource.obtain(resources, resource);
    }

    @Override
    public void teardown() {
        // The loaders built here hold nothing that outlives them.
    }
}
