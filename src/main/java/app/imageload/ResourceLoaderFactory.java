package app.imageload;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

import app.image.engine.Resource;
import app.image.loader.ModelLoader;
import app.image.loader.ModelLoaderFactory;
import app.image.loader.MultiModelLoaderFactory;
import app.image.loader.ResourceLoader;
import app.image.loader.UnitModelLoader;
import app.image.options.Options;
import app.image.resource.LazyBitmapDrawableResource;

/**
 * One class acts as loader factory and as transformation; kind chooses which inner loader build
 * wraps.
 */
public final class ResourceLoaderFactory implements ResourceTransformation, ModelLoaderFactory {

    public final Resources resources;
    public final int kind;

    public ResourceLoaderFactory(Resources res, int kind) {
        this.kind = kind;
        resources = res;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Kind 1 wraps a Uri-to-AssetFileDescriptor loader and kind 2 a Uri-to-InputStream loader;
        // every other kind wraps UnitModelLoader.INSTANCE.
        switch (kind) {
            default: {
                UnitModelLoader modelLoader = UnitModelLoader.INSTANCE;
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
    public Resource transform(Resource resource, Options options) {
        // A null resource passes through as null; otherwise it is wrapped in a
        // LazyBitmapDrawableResource bound to these Resources.
        return resource == null ? null : new LazyBitmapDrawableResource(resources, resource);
    }
}
