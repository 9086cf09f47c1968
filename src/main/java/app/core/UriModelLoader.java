/*
 * A Glide model loader for MediaStore content URIs, in three kinds. Kind 0 streams any MediaStore
 * URI, kind 1 fetches thumbnails for non-video URIs, and kind 2 fetches video thumbnails.
 * canHandle filters by URI. decode returns null for thumbnails that are too large, of unknown
 * size, or, for video, not at frame -1.
 */
package app.core;

import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.Options;
import android.content.Context;
import android.net.Uri;

public final class UriModelLoader implements ValueCodec {
    public final int kind;
    public final Context context;

    /**
     * Kinds 1 and 2 keep the application context, while kind 0 keeps the context it was given.
     */
    public UriModelLoader(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            case 2:
                this.context = context.getApplicationContext();
                return;
            default:
                this.context = context;
                return;
        }
    }

    @Override
    public final ModelLoader.LoadData decode(Object obj, int i, int i2, Options fileMetadata) {
        int i3 = this.kind;
        ModelLoader.LoadData decodedValue = null;
        Context context = this.context;
        switch (i3) {
            case 0:
                Uri uri = (Uri) obj;
                // Kind 0 has no size limit and always returns a stream loader.
                return new ModelLoader.LoadData(new UriKey(uri), new StreamDataFetcher(context, 0, uri));
            case 1:
                Uri uri2 = (Uri) obj;
                // Thumbnails are served only up to 512 by 384. Integer.MIN_VALUE, Glide's
                // original-size marker, is rejected. For example, 400x300 is accepted and 600x300
                // gives null.
                if (!(i == Integer.MIN_VALUE || i2 == Integer.MIN_VALUE || i > 512 || i2 > 384)) {
                    decodedValue = new ModelLoader.LoadData(new UriKey(uri2), ThumbnailFetcher.create(context, uri2, new ThumbnailQuery(context.getContentResolver(), 0)));
                }
                return decodedValue;
            default:
                Uri uri3 = (Uri) obj;
                if (!(i == Integer.MIN_VALUE || i2 == Integer.MIN_VALUE || i > 512 || i2 > 384)) {
                    // Only a FRAME_POSITION option of -1 gets a video thumbnail. A missing option
                    // or any other frame gives null.
                    Long l = (Long) fileMetadata.get(VideoOption.FRAME_POSITION);
                    if (l != null && l.longValue() == -1) {
                        decodedValue = new ModelLoader.LoadData(new UriKey(uri3), ThumbnailFetcher.create(context, uri3, new ThumbnailQuery(context.getContentResolver(), 1)));
                    }
                }
                return decodedValue;
        }
    }

    @Override
    public final boolean canHandle(Object obj) {
        switch (this.kind) {
            case 0:
                return MediaStoreUris.isMediaStoreUri((Uri) obj);
            case 1:
                Uri uri = (Uri) obj;
                // The "video" path segment splits kinds 1 and 2, so a MediaStore URI is accepted
                // by exactly one of them.
                return MediaStoreUris.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
            default:
                Uri uri2 = (Uri) obj;
                return MediaStoreUris.isMediaStoreUri(uri2) && uri2.getPathSegments().contains("video");
        }
    }
}
