/*
 * Holds one zzp value, fixed at construction, inside a zzbb subclass.
 */
package app.core;

import com.google.android.gms.internal.play_billing.zzbb;
import com.google.android.gms.internal.play_billing.zzp;

public final class BillingRequest extends zzbb {
    public final zzp delegate;

    public BillingRequest(zzp delegate) {
        this.delegate = delegate;
    }
}
