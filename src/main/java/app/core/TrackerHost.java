/*
 * Groups a Context, a BillingHandler and BillingActionFlags with two ConnectivityReceiver
 * instances built around this host, one given true and one false, plus a mutable isConnected flag
 * and currentHosts, which starts from zzcf.zzk().
 */
package app.core;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzcf;

public final class TrackerHost {
    public boolean isConnected;
    public zzcf currentHosts;
    public final Context context;
    public final BillingHandler billingClient;
    public final BillingActionFlags invokeConnectedAndWait;
    public final ConnectivityReceiver connectedReceiver;
    public final ConnectivityReceiver disconnectedReceiver;

    public TrackerHost(Context context, BillingHandler billingHandler, BillingActionFlags actionFlags) {
        this.currentHosts = zzcf.zzk();
        this.context = context;
        this.billingClient = billingHandler;
        this.invokeConnectedAndWait = actionFlags;
        this.connectedReceiver = new ConnectivityReceiver(this, true);
        this.disconnectedReceiver = new ConnectivityReceiver(this, false);
    }
}
