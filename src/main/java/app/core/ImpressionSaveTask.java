/*
 * Deferred task that, when run, stores a campaign impression list in the storage client's
 * abstract_ field, wrapped by MaybeSource.toMaybe. Both kind values store it the same way.
 */
package app.core;

import com.google.firebase.inappmessaging.internal.ImpressionStorageClient;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;

public final class ImpressionSaveTask implements Task4 {
    public final int kind;
    public final ImpressionStorageClient client;
    public final CampaignImpressionList list;

    /**
     * kind only picks the switch branch in run; it does not change what gets stored.
     */
    public ImpressionSaveTask(ImpressionStorageClient client, CampaignImpressionList list, int i) {
        this.kind = i;
        this.client = client;
        this.list = list;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        CampaignImpressionList list = this.list;
        ImpressionStorageClient impressionStorageClient = this.client;
        switch (kind) {
            case 0:
                CampaignImpressionList campaignImpressionList = ImpressionStorageClient.default_;
                // getClass() throws NullPointerException when no client was given, before the
                // field write.
                impressionStorageClient.getClass();
                impressionStorageClient.abstract_ = MaybeSource.toMaybe(list);
                return;
            default:
                CampaignImpressionList campaignImpressionList2 = ImpressionStorageClient.default_;
                impressionStorageClient.getClass();
                impressionStorageClient.abstract_ = MaybeSource.toMaybe(list);
                return;
        }
    }
}
