package app.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.ModelLoader;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A wrapper class that converts a {@link Uri} to a {@link GlideUrl} before delegating to the wrapped {@link ModelLoader}.
 *
 * <p>Only http and https uris are supported.
 */
public final class NetworkUriLoader implements ModelLoader {
    public static final Set NETWORK_SCHEMES;
    public final ModelLoader delegate;

    public NetworkUriLoader(final ModelLoader delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(final Object model, final int width, final int height, final Options options) {
        // The model must be a Uri or the cast throws. Its full string form is passed on with the
        // default settings.
        final Uri uri = (Uri) model;
        return this.delegate.buildLoadData(new GlideUrl(uri.toString(), Headers.DEFAULT), width, height, options);
    }

    /**
     * Accepts only the schemes "http" and "https", matched case-sensitively. A null scheme is
     * rejected.
     */
    @Override
    public final boolean handles(final Object model) {
        final Uri uri = (Uri) model;
        return NetworkUriLoader.NETWORK_SCHEMES.contains(uri.getScheme());
    }

    static {
        NETWORK_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    }
}
