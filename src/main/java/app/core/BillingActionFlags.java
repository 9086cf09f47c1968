package app.core;

import com.google.android.gms.internal.play_billing.zzcd;
import com.google.android.gms.internal.play_billing.zzjz;

public interface BillingActionFlags {
    static int zeroValue() { return 0; }
    int zeroFlag = BillingActionFlags.zeroValue();

    /**
     * Runs once when the interface initializes, through the registered field below, and always
     * returns true.
     */
    static boolean registerActions() {
        // Billing 9.1.0's map of broadcast actions (its zzdd); the copy's call had the keys folded in.
        zzcd.zzc(
            "com.android.vending.billing.PURCHASES_UPDATED", zzjz.zzb,
            "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", zzjz.zzc,
            "com.android.vending.billing.ALTERNATIVE_BILLING", zzjz.zzd
        );
        return true;
    }
    boolean registered = BillingActionFlags.registerActions();
}
