package app.core;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

public final class ResourceLoaderFactory implements Transcoder, LoaderFactory {

    // Selects which model type the created loader delegates to.
    public final int kind;
    public final Resources resources;

    public ResourceLoaderFactory(Resources resources, int kind) {
        this.kind = kind;
        this.resources = resources;
    }

    @Override
    public ResourceHolder build(ResourceHolder from, LoadOptions mutableInfo) {
        // A null input gives null, not a holder around nothing.
        if (from == null)
            return null;
        return new DrawableResourceHolder(resources, from);
    }

    @Override
    public Loader create(LoaderRegistry registry) {
        // Kind 1 resolves URIs to AssetFileDescriptor and kind 2 to InputStream. Any other kind,
        // including 0, uses the pass-through loader.
        switch (kind) {
            case 1:
                return new ResourceIdLoader(resources, registry.build(
                        Uri.class, AssetFileDescriptor.class));
            case 2:
                return new ResourceIdLoader(resources, registry.build(
                        Uri.class, InputStream.class));
            default:
                return new ResourceIdLoader(resources, PassThroughLoader.instance);
        }
    }
}
