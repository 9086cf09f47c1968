/*
 * Loads images from GlideUrl models. A shared cache maps each URL to one stored instance, so equal
 * URLs reuse it, and each load gets a UrlFetcher with the configured timeout. The lookup key is
 * borrowed from a pool and returned under its lock.
 */
package app.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import java.util.ArrayDeque;

public final class HttpUrlModelLoader implements ValueCodec {
    public static final TimeoutOption TIMEOUT;
    public final Wrapper factory;

    static {
        // If the caller's Options do not set this option, decode uses 2500.
        TIMEOUT = TimeoutOption.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    }

    public HttpUrlModelLoader(Wrapper wrapper) {
        this.factory = wrapper;
    }

    @Override // app.core.ValueCodec
    public final ModelLoader.LoadData decode(Object obj, int i, int i2, Options fileMetadata) {
        GlideUrl modelUrl = (GlideUrl) obj;
        PoolRecycler poolRecycler = (PoolRecycler) this.factory.value;
        CacheKeyHolder of = CacheKeyHolder.of(modelUrl);
        Object obj2 = poolRecycler.get(of);
        ArrayDeque arrayDeque = CacheKeyHolder.pool;
        synchronized (arrayDeque) {
            // The lookup key goes back to the shared pool right after use. The pool is locked
            // because other loads use it at the same time.
            arrayDeque.offer(of);
        }
        GlideUrl modelUrl2 = (GlideUrl) obj2;
        if (modelUrl2 == null) {
            // A new key is taken here because the lookup key was already returned to the pool and
            // may be reused.
            poolRecycler.put(CacheKeyHolder.of(modelUrl), modelUrl);
        } else {
            modelUrl = modelUrl2;
        }
        return new ModelLoader.LoadData(modelUrl, new UrlFetcher(modelUrl, ((Integer) fileMetadata.get(TIMEOUT)).intValue()));
    }

    @Override // app.core.ValueCodec
    public final boolean canHandle(Object obj) {
        GlideUrl modelUrl = (GlideUrl) obj;
        // Every GlideUrl is accepted.
        return true;
    }
}
