/*
 * A zero-argument supplier of preference storage chosen by caseIndex. Case 0 returns a DataStore
 * file named after a LazyHolder's name plus ".preferences_pb", so "settings" gives
 * "settings.preferences_pb". Any other case returns the SharedPreferences named by arg.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.DataStoreFile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferencesProvider extends Lambda implements Function0 {
    public final int caseIndex;
    public final Context context;
    public final Object arg;

    public PreferencesProvider(Context context, Object appName, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.context = context;
        this.arg = appName;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Context context = this.context;
                // getClass acts as a null check and throws NullPointerException for a null
                // context.
                context.getClass();
                return DataStoreFile.dataStoreFile(context, ((LazyHolder)this.arg).name.concat(".preferences_pb"));
            default:
                Context context2 = this.context;
                // MODE_PRIVATE restricts the preferences file to the calling app.
                SharedPreferences prefs = context2.getSharedPreferences((String) this.arg, Context.MODE_PRIVATE);
                prefs.getClass();
                return prefs;
        }
    }
}
