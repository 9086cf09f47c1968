/*
 * Callable that runs one background job, chosen by kind, against the target it was built with. The
 * target must be of the class that kind casts to, or call throws ClassCastException. The jobs
 * cover loading stored remote-config JSON, calling ContentProviderFetcher, and handing out the
 * next job scheduler id.
 */
package app.core;

import androidx.work.impl.WorkDatabase;

import com.appsflyer.sdk_base.util.ContentProviderFetcher;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskCallable implements Callable {
    public final int kind;
    public final Object target;

    public TaskCallable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                return ((CampaignCacheClient) target).instanceof_;
            case 1:
                ConfigStorageClient configStorageClient = (ConfigStorageClient) target;
                // Locking on the client keeps this read apart from other code synchronized on it.
                // The file is decoded as UTF-8 and parsed as one JSON object.
                synchronized (configStorageClient) {
                    FileInputStream fileInputStream = null;
                    try {
                        fileInputStream = configStorageClient.else_.openFileInput(configStorageClient.abstract_);
                        int available = fileInputStream.available();
                        byte[] bArr = new byte[available];
                        fileInputStream.read(bArr, 0, available);
                        String json = new String(bArr, "UTF-8");
                        return ConfigContainer.else_(new JSONObject(json));
                    } catch (JSONException | FileNotFoundException e) {
                        // A missing or malformed file yields no stored config.
                        return null;
                    } finally {
                        // The stream is closed on every path, and a failing close throws
                        // IOException out of call.
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                    }
                }
            case 2:
                return ContentProviderFetcher.else_((ContentProviderFetcher) target);
            case 3:
                ((TaskCompletionSource) target).abstract_(null);
                return null;
            case 4:
                WorkDatabaseHolder workDatabaseHolder = (WorkDatabaseHolder) target;
                WorkDatabase wm = workDatabaseHolder.database;
                LongPreferenceStore it = wm.while_();
                int longValue = 0;
                // An absent preference counts as 0, and the stored long is cast to int, keeping
                // only its low 32 bits.
                Long that = it.getLong("next_job_scheduler_id");
                int longValue2 = that != null ? (int) that.longValue() : 0;
                // The next id is written before returning, wrapping to 0 after Integer.MAX_VALUE.
                // For example, stored 41 writes 42 and returns 41, and an absent value writes 1
                // and returns 0.
                int incremented = longValue2 == Integer.MAX_VALUE ? 0 : longValue2 + 1;
                LongPreferenceStore workDatabase = wm.while_();
                Preference2 preference = new Preference2("next_job_scheduler_id", (long) incremented);
                DbRunner.execute(workDatabase.db, false, true, new com.appsflyer.Lpt9(workDatabase, 9, preference));
                // A negative id is not handed out: the store is reset to 1 and 0 is returned, so
                // stored -5 ends with 1 written.
                if (longValue2 >= 0 && longValue2 <= Integer.MAX_VALUE) {
                    longValue = longValue2;
                } else {
                    LongPreferenceStore workDatabase2 = wm.while_();
                    Preference2 resetPreference = new Preference2("next_job_scheduler_id", 1L);
                    DbRunner.execute(workDatabase2.db, false, true, new com.appsflyer.Lpt9(workDatabase2, 9, resetPreference));
                }
                return Integer.valueOf(longValue);
            default:
                // Any kind outside 0 to 4, negatives included, looks up the "firebase" config.
                return ((RemoteConfigComponent) target).default_("firebase");
        }
    }
}
