/*
 * A builder contract: set the data URI, extras and flags, then build a ValueWrapper.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

public interface TabIntentBuilder {
    ValueWrapper build();

    void setData(Uri data);

    void setExtras(Bundle extras);

    void setFlags(int flags);
}
