/*
 * Two continuation steps over one FirebaseRemoteConfig. The SuccessContinuation step reads one
 * task from each of two config holders and hands both, through Tasks.continue_, to a TaskCombiner
 * of kind 3. The Continuation step returns false for a failed task; otherwise it resets the cache
 * client and deletes its storage file, forwards the result's JSON array to A/B testing, notifies
 * rollout subscribers and returns true.
 */
package app.core;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;

public final class ActivateContinuation implements SuccessContinuation, Continuation {
    public final FirebaseRemoteConfig config;

    public ActivateContinuation(FirebaseRemoteConfig firebaseRemoteConfig) {
        this.config = firebaseRemoteConfig;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        FirebaseRemoteConfig firebaseRemoteConfig = this.config;
        Task fetchedTask = firebaseRemoteConfig.default_.abstract_();
        Task activatedTask = firebaseRemoteConfig.instanceof_.abstract_();
        return Tasks.continue_(new Task[]{fetchedTask, activatedTask}).case_(firebaseRemoteConfig.abstract_, new TaskCombiner(firebaseRemoteConfig, fetchedTask, activatedTask, 3));
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        FirebaseRemoteConfig firebaseRemoteConfig = this.config;
        // A failed task yields false and leaves the cache, the stored file and the subscribers
        // untouched.
        if (!task.isSuccessful()) {
            return false;
        }
        ConfigCacheClient configCacheClient = firebaseRemoteConfig.default_;
        // Each reset runs under its client's own monitor, so it cannot interleave with other code
        // synchronized on that client.
        synchronized (configCacheClient) {
            configCacheClient.default_ = Tasks.package__2(null);
        }
        ConfigStorageClient configStorageClient = configCacheClient.abstract_;
        synchronized (configStorageClient) {
            configStorageClient.else_.deleteFile(configStorageClient.abstract_);
        }
        ConfigContainer configContainer2 = (ConfigContainer) task.getResult();
        // A null result skips the A/B and rollout work but still returns true.
        if (configContainer2 != null) {
            JSONArray jSONArray = configContainer2.instanceof_;
            FirebaseABTesting firebaseABTesting = firebaseRemoteConfig.else_;
            if (firebaseABTesting != null) {
                try {
                    // JSONException and AbtException are swallowed here, so rollout notification
                    // still runs after an A/B failure.
                    firebaseABTesting.default_(FirebaseRemoteConfig.protected_(jSONArray));
                } catch (JSONException | AbtException unused) {
                }
            }
            RolloutsStateSubscriptionsHandler rolloutsStateSubscriptionsHandler = firebaseRemoteConfig.break_;
            try {
                // If building the state throws FirebaseRemoteConfigException, no subscriber is
                // notified and the method still returns true.
                RolloutsState rolloutsState = rolloutsStateSubscriptionsHandler.abstract_.else_(configContainer2);
                Iterator it = rolloutsStateSubscriptionsHandler.instanceof_.iterator();
                while (it.hasNext()) {
                    // Each subscriber gets its own RolloutsStateNotifier task on the handler's
                    // default_, all sharing one RolloutsState.
                    rolloutsStateSubscriptionsHandler.default_.execute(new RolloutsStateNotifier((RolloutsStateSubscriber) it.next(), rolloutsState, 0));
                }
            } catch (FirebaseRemoteConfigException unused2) {
            }
        }
        return true;
    }
}
