/*
 * Builds Play Billing log protos with the builders from
 * com.google.android.gms.internal.play_billing. buildRequest puts a status record from a
 * StatusResult (debug code, message, optional code, extra detail and payload) inside an outer
 * message carrying the action number. buildResponse builds a message holding just one number. Both
 * attach the source only when it differs from zzjz.zza, and a builder failure returns null instead
 * of throwing. describeException makes a short class-and-message string.
 */
package app.core;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjj;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjn;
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

    public static zzjl buildRequest(zzjs zzjsVar, int action, StatusResult params, String payload, zzjz source) {
        try {
            zzjq zzjqVar = zzju.zza();
            int m = params.debugCode;
            zzjqVar.zzp(m);
            String str = params.message;
            zzjqVar.zzb(str);
            m = params.code;
            // A code of 0 is left unset on the builder.
            if (m != 0) {
                zzjqVar.zzd(m);
            }
            if (zzjsVar != null) {
                zzjqVar.zze(zzjsVar);
            }
            if (payload != null) {
                zzjqVar.zza(payload);
            }
            zzjj zzjjVar = zzjl.zza();
            zzjjVar.zzb(zzjqVar);
            zzjjVar.zzp(action);
            if (!source.equals(zzjz.zza)) {
                zzjjVar.zza(source);
            }
            return (zzjl) zzjjVar.zzi();
        } catch (Throwable th) {
            int i = zzc.zza;
            return null;
        }
    }

    public static zzjp buildResponse(int i, zzjz zzjzVar) {
        try {
            zzjn zzglVar = zzjp.zza();
            zzglVar.zze(i);
            if (!zzjzVar.equals(zzjz.zza)) {
                zzglVar.zza(zzjzVar);
            }
            return (zzjp) zzglVar.zzi();
        } catch (Exception e) {
            int i2 = zzc.zza;
            return null;
        }
    }

    public static String describeException(Exception exc) {
        if (exc == null) {
            return null;
        }
        try {
            String simpleName = exc.getClass().getSimpleName();
            String message = exc.getMessage();
            // A null message leaves only the class name and colon, for example "IOException:".
            String str = simpleName + ":" + (message == null ? "" : message);
            int i = zzc.zza;
            // The string is capped at 40 characters; a 55-character description keeps only its
            // first 40.
            return str.length() > 40 ? str.substring(0, 40) : str;
        } catch (Throwable th) {
            int i2 = zzc.zza;
            return null;
        }
    }
}
