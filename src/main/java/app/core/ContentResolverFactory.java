/*
 * Stores a ContentResolver, a cache flag and an index fixed at construction. Each create call
 * returns a new ContentResolverLoader that is given this factory itself, which lets the loader
 * read those three public fields.
 */
package app.core;

import android.content.ContentResolver;

public final class ContentResolverFactory implements ContextProvider {
    public final int switchIndex;

    public final ContentResolver resolver;
    public final boolean useCache;

    public ContentResolverFactory(ContentResolver resolver, boolean useCache, int switchIndex) {
        this.switchIndex = switchIndex;
        this.resolver = resolver;
        this.useCache = useCache;
    }

    @Override
    public final ValueCodec create(RequestCallback resultCallback) {
        switch (this.switchIndex) {
            case 0:
                return new ContentResolverLoader(this);
            case 1:
                return new ContentResolverLoader(this);
            default:
                return new ContentResolverLoader(this);
        }
    }
}
