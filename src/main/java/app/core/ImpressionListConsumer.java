/*
 * Receives the outcome of loading campaign impressions and records it in the
 * ImpressionStorageClient's abstract_ field as a Maybe. Kind 0 stores the loaded list; any other
 * kind stores an empty Maybe. The kind is fixed at construction, so one instance handles only one
 * of the two outcomes.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

public final class ImpressionListConsumer implements Consumer {
    public final int kind;
    public final ImpressionStorageClient impressionStorageClient;

    public ImpressionListConsumer(ImpressionStorageClient client, int kind) {
        super();
        this.kind = kind;
        this.impressionStorageClient = client;
    }

    @Override  // app.core.Consumer
    public final void accept(Object item) {
        int kind = this.kind;
        ImpressionStorageClient imp_storage = this.impressionStorageClient;
        // Kind 0 receives a loaded impression list, any other kind a load error
        switch(kind) {
            case 0: {
                CampaignImpressionList list = (CampaignImpressionList) item;
                CampaignImpressionList emptyList = ImpressionStorageClient.default_;
                // Wraps the list in JustMaybe, so later readers of abstract_ get this list.
                imp_storage.abstract_ = JustMaybe.of(list);
                return;
            }
            default: {
                Throwable error = (Throwable) item;
                CampaignImpressionList emptyList = ImpressionStorageClient.default_;
                // The error is neither stored nor rethrown; the field is only reset to empty.
                imp_storage.abstract_ = EmptyMaybe.INSTANCE;
                return;
            }
        }
    }
}
