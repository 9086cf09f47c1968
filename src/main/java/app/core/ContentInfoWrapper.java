/*
 * Read access to a clip, its flags, its source and the wrapped ContentInfo.
 */
package app.core;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoWrapper {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getWrapped();
}
