package app.core;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzgl;
import com.google.android.gms.internal.play_billing.zzjj;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjq;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.internal.play_billing.zzju;
import com.google.android.gms.internal.play_billing.zzjz;

public abstract class BillingMessages {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        int i = BillingActionFlags.zeroFlag;
    }

    /**
     * Returns null instead of throwing if any step fails, so callers must handle null.
     */
    public static zzjl buildRequest(zzjs zzjsVar, int action, StatusResult params, String payload, zzjz source) {
        try {
            zzjq zzjqVar = zzju.interface_();
            int m = params.debugCode;
            zzjqVar.case_(m);
            String str = params.message;
            zzjqVar.package__2();
            zzju.const_((zzju) zzjqVar.e, str);
            m = params.code;
            // A code of 0 is left unset, and only nonzero codes are written.
            if (m != 0) {
                zzjqVar.package__2();
                zzju.strictfp_((zzju) zzjqVar.e, m);
            }
            // Null zzjsVar and null payload are simply omitted.
            if (zzjsVar != null) {
                zzjqVar.continue_(zzjsVar);
            }
            if (payload != null) {
                zzjqVar.package__2();
                zzju.class_((zzju) zzjqVar.e, payload);
            }
            zzjj zzjjVar = zzjl.const_();
            zzjjVar.continue_(zzjqVar);
            zzjjVar.goto_(action);
            // BROADCAST_ACTION_UNSPECIFIED is never written; only other sources are.
            if (!source.equals(zzjz.BROADCAST_ACTION_UNSPECIFIED)) {
                zzjjVar.package__2();
                zzjl.static_((zzjl) zzjjVar.e, source);
            }
            return (zzjl) zzjjVar.instanceof_();
        } catch (Throwable th) {
            int i = zzc.else_;
            return null;
        }
    }

    /**
     * Like buildRequest, this omits an unspecified action and returns null on failure. It catches
     * only Exception, so an Error still propagates.
     */
    public static zzjp buildResponse(int i, zzjz zzjzVar) {
        try {
            zzgl zzglVar = zzjp.interface_();
            zzglVar.package__2();
            zzjp.this_((zzjp) zzglVar.e, i);
            if (!zzjzVar.equals(zzjz.BROADCAST_ACTION_UNSPECIFIED)) {
                zzglVar.package__2();
                zzjp.const_((zzjp) zzglVar.e, zzjzVar);
            }
            return (zzjp) zzglVar.instanceof_();
        } catch (Exception e) {
            int i2 = zzc.else_;
            return null;
        }
    }

    public static String describeException(Exception exc) {
        // Null in gives null out.
        if (exc == null) {
            return null;
        }
        try {
            String simpleName = exc.getClass().getSimpleName();
            String message = exc.getMessage();
            String str = simpleName + ":" + (message == null ? "" : message);
            int i = zzc.else_;
            // Capped at 40 chars. A 60-char "IOException:..." keeps its first 40, and a null
            // message gives "IOException:".
            return str.length() > 40 ? str.substring(0, 40) : str;
        } catch (Throwable th) {
            int i2 = zzc.else_;
            return null;
        }
    }
}
