package app.core;

import com.bumptech.glide.load.Options;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A wrapper class that converts a {@link Uri} to a {@link ModelUrl} before delegating to the wrapped {@link ValueCodec}.
 *
 * <p>Only http and https uris are supported.
 */
public final class NetworkUriLoader implements ValueCodec {
    public static final Set NETWORK_SCHEMES;
    public final ValueCodec delegate;

    public NetworkUriLoader(final ValueCodec delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final DecodedValue decode(final Object model, final int width, final int height, final Options options) {
        // The model must be a Uri or the cast throws. Its full string form is passed on with the
        // default settings.
        final Uri uri = (Uri) model;
        return this.delegate.decode(new ModelUrl(uri.toString(), ConfigProvider.defaultSettings), width, height, options);
    }

    /**
     * Accepts only the schemes "http" and "https", matched case-sensitively. A null scheme is
     * rejected.
     */
    @Override
    public final boolean canHandle(final Object model) {
        final Uri uri = (Uri) model;
        return NetworkUriLoader.NETWORK_SCHEMES.contains(uri.getScheme());
    }

    static {
        NETWORK_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    }
}
