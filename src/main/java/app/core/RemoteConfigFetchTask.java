/*
 * Five untyped slots serve three unrelated callbacks. Each callback casts the slots to its own
 * types, so a caller must construct the object with the types the intended callback expects. apply
 * turns a campaigns response into a filtered, collected, buffered stream and maps each item. then
 * checks the installation tasks, runs a config fetch and, for a zero status, stores the fetched
 * container in the cache. onFailure picks a credential provider based on the requested options.
 */
package app.core;

import android.content.Context;
import android.os.CancellationSignal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.google.protobuf.Internal;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class RemoteConfigFetchTask implements Continuation, OnFailureListener, ValueMapper {
    /**
     * The slots are stored as given and only checked when a callback casts them. A mismatched type
     * fails there with a ClassCastException.
     */
    public RemoteConfigFetchTask(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public Object apply(Object value) {
        InAppMessageStreamManager streamManager = (InAppMessageStreamManager) first;
        String key = (String) second;
        LocalizedCategory2 firstFilter = (LocalizedCategory2) third;
        InAppMessageMapper secondFilter = (InAppMessageMapper) fourth;
        com.google.firebase.inappmessaging.internal.coM5 thirdFilter = (com.google.firebase.inappmessaging.internal.coM5) fifth;
        FetchEligibleCampaignsResponse response = (FetchEligibleCampaignsResponse) value;
        Internal.ProtobufList campaigns = response.e();
        // The campaigns list is checked for null before it becomes the source of the stream.
        ArgumentChecks.requireNonNull(campaigns, "source is null");
        FlowSource campaignSource = new FlowSource(1, campaigns);
        LocalizedCategory2 managerFilter = new LocalizedCategory2(streamManager, 2);
        StreamStage managerStage = new StreamStage(campaignSource, managerFilter, 1);
        ValueHolder keyFilter = new ValueHolder(19, key);
        // Campaigns pass through a stage built from the stream manager, then a stage built from
        // the key, then the three filters from the constructor in that order.
        StreamStage filtered = new StreamStage(managerStage, keyFilter, 1).filter(firstFilter).filter(secondFilter).filter(thirdFilter);
        Accumulator comparator = new Accumulator(4);
        Callable listSupplier = EmptyListSupplier.asCallable();
        // The surviving campaigns are collected using the list supplier, then passed to a stage
        // built from comparator.
        StreamStage collected = new StreamStage(filtered, listSupplier, 5);
        TaggedDelegate sorter = new TaggedDelegate(11, comparator);
        StreamStage sorted = new StreamStage(collected, sorter, 3);
        int bufferSize = BufferDefaults.SIZE;
        // The buffer size must be positive, so the shared default is checked before the buffered
        // stream is built.
        ArgumentChecks.requirePositive(bufferSize, "bufferSize");
        BufferedStream buffered = new BufferedStream(sorted, bufferSize, 1);
        FlowAdapter adapter = new FlowAdapter(buffered);
        InAppMessageMapper mapper = new InAppMessageMapper(streamManager, key, 0);
        // Each buffered item goes through a mapper bound to the same stream manager and key,
        // joined by ConcatSource.
        return new ConcatSource(adapter, mapper, 0);
    }

    @Override
    public Object then(Task task) {
        ConfigFetchHandler fetchHandler = (ConfigFetchHandler)first;
        Task installationIdTask = (Task)second;
        Task tokenTask = (Task)third;
        Date currentTime = (Date)fourth;
        HashMap headers = (HashMap)fifth;
        Task result;
        // The installation ID is checked before the token, so when both tasks fail, the resulting
        // exception reports the ID failure.
        if (!installationIdTask.isSuccessful()) {
            result = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.getException()));
        } else if (!tokenTask.isSuccessful()) {
            result = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.getException()));
        } else {
            String installationId = (String)installationIdTask.getResult();
            String token = ((InstallationTokenResult)tokenTask.getResult()).getToken();
            fetch: {
                ConfigFetchHandler.FetchResponse response;
                ConfigCacheClient cacheClient;
                try {
                    response = fetchHandler.else_(installationId, token, currentTime, headers);
                    // A non-zero else_ status returns the response as is, without touching the
                    // cache.
                    if (response.else_ != 0) {
                        result = Tasks.forResult(response);
                        break fetch;
                    }

                    cacheClient = fetchHandler.protected_;
                    ConfigContainer container = response.abstract_;
                    Executor executor = cacheClient.else_;
                    // For a zero status, the container is handed to cache tasks on the cache
                    // client's executor. The chain then ends with a step built from the response,
                    // run on the handler's default_ executor.
                    result = Tasks.default_(new ConfigCacheLoader(cacheClient, 1, container), executor).public_(executor, new ConfigCacheSaver(cacheClient, 4, container)).public_(fetchHandler.default_, new ValueHolder(4, response));
                } catch (FirebaseRemoteConfigException exception) {
                    result = Tasks.forException(exception);
                    break fetch;
                }

                return result;
            }
        }

        return result;
    }

    @Override
    public void onFailure(Exception exception) {
        CredentialOptionsHolder request = (CredentialOptionsHolder)first;
        Context context = ((ContextHolder)second).context;
        CredentialCallback callback = (CredentialCallback)third;
        Executor executor = (Executor)fourth;
        CancellationSignal cancellationSignal = (CancellationSignal)fifth;
        // The first Sign in with Google option sends the request to the Google provider and
        // returns. If there is no such option, or the list is empty, the fallback provider handles
        // the request.
        for (CredentialRequestOption option : (List<CredentialRequestOption>) request.credentialOptions) {
            if (option instanceof GetSignInWithGoogleOption) {
                new GoogleSignInCredentialProvider(context).getCredential(request, cancellationSignal, executor, callback);
                return;
            }
        }

        new FallbackCredentialProvider(context).getCredential(request, cancellationSignal, executor, callback);
    }

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
}
