/*
 * Both fields are set by static method calls rather than constants, so the first read of either
 * initializes the interface and runs registerActions, which passes three zzjz action constants to
 * zzcd.abstract_.
 */
package app.core;

import com.google.android.gms.internal.play_billing.zzcd;
import com.google.android.gms.internal.play_billing.zzjz;

public interface BillingActionFlags {
    static int zeroValue() { return 0; }
    int zeroFlag = BillingActionFlags.zeroValue();

    static boolean registerActions() {
        zzcd.abstract_(
            zzjz.PURCHASES_UPDATED_ACTION,
            zzjz.LOCAL_PURCHASES_UPDATED_ACTION,
            zzjz.ALTERNATIVE_BILLING_ACTION
        );
        return true;
    }
    boolean registered = BillingActionFlags.registerActions();
}
