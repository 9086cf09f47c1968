/*
 * Immutable holder for a context, a name, a SupportSQLiteOpenHelper callback and two flags, all
 * set once at construction.
 */
package app.core;

import android.content.Context;

public final class PlatformConfig {
    public final Context context;
    public final String name;
    public final androidx.sqlite.db.SupportSQLiteOpenHelper.Callback settings;
    public final boolean isEnabled;
    public final boolean isOptional;

    public PlatformConfig(Context context, String str, androidx.sqlite.db.SupportSQLiteOpenHelper.Callback settings, boolean z, boolean z2) {
        // Calling getClass acts as a null check, so a missing callback throws
        // NullPointerException; the context and name are not checked.
        settings.getClass();
        this.context = context;
        this.name = str;
        this.settings = settings;
        this.isEnabled = z;
        this.isOptional = z2;
    }

}
