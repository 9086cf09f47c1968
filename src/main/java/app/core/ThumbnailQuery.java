/*
 * Looks up the file path of a MediaStore thumbnail for a content URI whose last path segment is
 * the media id. Kind 0 searches image thumbnails and any other kind searches video thumbnails.
 * Only the _data column is projected, and the caller must close the returned Cursor, which may be
 * null.
 */
package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailQuery {
   public static final String[] IMAGE_PROJECTION = new String[]{"_data"};
   public static final String[] VIDEO_PROJECTION = new String[]{"_data"};
   public final int kind;
   public final ContentResolver resolver;


   public ThumbnailQuery(ContentResolver resolver, int kind) {
      this.kind = kind;
      this.resolver = resolver;
   }

   public final Cursor queryThumbnail(Uri uri) {
      switch(this.kind) {
      case 0: {
         // For a URI ending in /42 the selection argument is "42", which is bound to the image_id
         // placeholder.
         String[] selectionArgs = new String[]{uri.getLastPathSegment()};
         Uri contentUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
         return this.resolver.query(contentUri, IMAGE_PROJECTION, "kind = 1 AND image_id = ?", selectionArgs, (String)null);
      }
      default: {
         String[] selectionArgs = new String[]{uri.getLastPathSegment()};
         Uri contentUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
         return this.resolver.query(contentUri, VIDEO_PROJECTION, "kind = 1 AND video_id = ?", selectionArgs, (String)null);
      }
      }
   }
}
