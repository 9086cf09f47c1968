/*
 * Serves two Glide roles. As a transcoder, it wraps a decoded bitmap resource in a BitmapDrawable
 * resource that is created lazily from the held Resources. As a model-loader factory, it builds a
 * ResourceLoader whose inner loader depends on kind.
 */
package app.core;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.InputStream;

public final class ResourceLoaderFactory implements ResourceTranscoder, ModelLoaderFactory {

    // Selects which model type the created loader delegates to.
    public final int kind;
    public final Resources resources;

    public ResourceLoaderFactory(Resources resources, int kind) {
        this.kind = kind;
        this.resources = resources;
    }

    @Override
    public Resource transcode(Resource from, Options mutableInfo) {
        // A null input gives null instead of a wrapped resource.
        if (from == null)
            return null;
        return LazyBitmapDrawableResource.obtain(resources, from);
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        // Kind 1 routes to the registry's Uri-to-AssetFileDescriptor loader and kind 2 to its
        // Uri-to-InputStream loader. Any other value uses UnitModelLoader, which hands the model
        // through unchanged.
        switch (kind) {
            case 1:
                return new ResourceLoader(resources, registry.build(
                        Uri.class, AssetFileDescriptor.class));
            case 2:
                return new ResourceLoader(resources, registry.build(
                        Uri.class, InputStream.class));
            default:
                return new ResourceLoader(resources, UnitModelLoader.getInstance());
        }
    }

    @Override
    public void teardown() {
    }
}
