/*
 * Glide-style loader for Uris with the file, content or android.resource scheme. canHandle checks
 * the scheme against that fixed set, and decode pairs a ResourceSource key for the Uri with a
 * fetcher chosen by the factory's type. Types 0 and 1 give a ContentUriFetcher in that mode and
 * any other type gives a ContentFileFetcher, all sharing the factory's content resolver and
 * enabled flag.
 */
package app.core;

import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.Options;
import android.content.ContentResolver;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoaderFactory2 implements ValueCodec {
    public final ContentResolverFactory factory;
    public static final Set supportedSchemes = Collections.unmodifiableSet(new HashSet(
            Arrays.asList(ContentResolver.SCHEME_FILE, ContentResolver.SCHEME_CONTENT, ContentResolver.SCHEME_ANDROID_RESOURCE)));

    public UriLoaderFactory2(ContentResolverFactory factory) {
        this.factory = factory;
    }

    @Override
    public final ModelLoader.LoadData decode(Object obj, int i, int j, Options fileMetadata) {
        // decode casts without checking and does not re-check the scheme, so callers must call
        // canHandle first.
        Uri uri = (Uri) obj;
        ResourceSource source = new ResourceSource(uri);
        ContentResolverFactory factory = this.factory;
        DataProvider fetcher;
        switch (factory.type) {
            case 0:
                fetcher = new ContentUriFetcher(factory.contentResolver, uri, factory.enabled, 0);
                break;
            case 1:
                fetcher = new ContentUriFetcher(factory.contentResolver, uri, factory.enabled, 1);
                break;
            default:
                fetcher = new ContentFileFetcher(factory.contentResolver, uri, factory.enabled);
                break;
        }
        return new ModelLoader.LoadData(source, fetcher);
    }

    @Override
    public final boolean canHandle(Object obj) {
        // A Uri with no scheme gives null, which the set does not contain, so such a Uri is
        // rejected.
        return supportedSchemes.contains(((Uri) obj).getScheme());
    }
}
