/*
 * Declares access to a clip description, its data, two URIs and a release method.
 */
package app.core;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipboardSource {
    ClipDescription getDescription();

    Object getData();

    Uri getUri();

    Uri getContentUri();

    void release();
}
