/*
 * Bridges compat content receiving to View.performReceiveContent and
 * View.getReceiveContentMimeTypes.
 */
package app.core;

import android.view.ContentInfo;
import android.view.View;

import androidx.core.view.ContentInfoCompat;

import java.util.Objects;

public abstract class ContentReceiverCompat {
   public static ContentInfoCompat onReceiveContent(View view, ContentInfoCompat content) {
      ContentInfo info = content.toContentInfo();
      Objects.requireNonNull(info);
      ContentInfo result = view.performReceiveContent(info);
      // Null means the view consumed all of the content, so nothing remains for the caller.
      if (result == null) {
         return null;
      }
      // When the view hands back the very same object, the caller's compat wrapper is reused
      // instead of being wrapped again.
      if (result == info) {
         return content;
      }
      return ContentInfoCompat.toContentInfoCompat(result);
   }

   public static String[] getMimeTypes(View view) {
      return view.getReceiveContentMimeTypes();
   }
}
