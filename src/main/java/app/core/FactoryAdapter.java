/*
 * A single class that stands in for many library callback interfaces, with the type code fixed at
 * construction choosing the behaviour in create() and extract(). create() hands out shared
 * executors or components built by the registrars, extract() reads device and app facts as
 * strings, and constructPrimitive() builds a chunked HMAC. The static helpers each throw at once
 * with a message built by concatenation, and rethrow lets checked exceptions escape methods that
 * do not declare them.
 */
package app.core;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.mac.HmacKey;
import com.google.crypto.tink.mac.internal.ChunkedHmacImpl;
import com.google.firebase.FirebaseAppLifecycleListener;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Lazy;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;

public final class FactoryAdapter implements ComponentFactory, LibraryVersionComponent.VersionExtractor, OnFailureListener, OnSuccessListener, SuccessContinuation, FirebaseAppLifecycleListener, Transformer, Provider2, PrimitiveConstructor.PrimitiveConstructionFunction{

    /**
     * Only create() and extract() branch on this code; the other callbacks behave the same for
     * every instance.
     */
    public final int type;

    public FactoryAdapter(int type) {
        this.type = type;
    }

    /**
     * Declared void, but never returns; every helper below throws in the same way.
     */
    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwIllegalState(Object obj, Object obj2, String prefix) {
        throw new IllegalStateException(prefix + obj + obj2);
    }

    public static void throwShuttingDown(Object obj) {
        throw new RejectedExecutionException(obj + " is shutting down");
    }

    /**
     * GeneralSecurityException is checked, so it is caught and passed through rethrow, letting
     * callers skip a throws clause.
     */
    public static void throwGeneralSecurity(String message)  {
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable th) {
            // rethrow never returns; the outer throw only tells the compiler that control ends
            // here.
            throw rethrow(th);
        }
    }

    public static void throwRuntimeWithValue(Object obj2, String s) {
        throw new RuntimeException(s + obj2);

    }

    public static void throwIllegalArgument(Object obj, String s) {
        throw new IllegalArgumentException(s + obj);
    }

    /**
     * Fails with ClassCastException for anything that is not an ApplicationExitInfo.
     */
    public static ApplicationExitInfo castToExitInfo(Object obj) {
        return (ApplicationExitInfo) obj;
    }

    /**
     * The parts are joined with no separators, e.g. ("id ", 3, " at ", 4, "") gives "id 3 at 4".
     */
    public static void throwIllegalStateParts(String p1, Object p2, Object p3, Object p4, Object p5) {
        throw new IllegalStateException(p1 + p2 + p3 + p4 + p5);
    }

    /**
     * Unlike throwIOSimple, this variant declares IOException, so callers must handle it.
     */
    public static void throwIO(Object obj, String s) throws IOException{
        throw new IOException(s + obj);
    }

    public static void throwIOSimple(String msg) {
        try {
            throw new IOException(msg);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public Object create(ComponentContainer container) {
        // Types 1 to 3 return the three lazily created scheduled executors, 4 returns the UI
        // executor, and 14, 15 and 18 are built by their registrars. Every other type, including
        // the ones extract() uses, falls to the sessions registrar default.
        switch (type) {
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.else_.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.default_.get();
            case 3:
                return (ScheduledExecutorService) ExecutorsRegistrar.abstract_.get();
            case 4:
                {
                    Lazy executors = ExecutorsRegistrar.else_;
                    return UiExecutor.INSTANCE;
                }
            case 14:
                return FirebaseInstallationsRegistrar.else_(container);
            case 15:
                return FirebasePerfRegistrar.else_(container);
            case 18:
                return FirebaseSessionsRegistrar.abstract_(container);
            default:
                return FirebaseSessionsRegistrar.else_(container);
        }
    }

    @Override
    public Object apply(Object pm) {
        // Returns what interface_() yields for the metric; the input must be a PerfMetric.
        return ((PerfMetric) pm).interface_();
    }

    @Override
    public String extract(Context context) {
        String deviceType;
        String extracted;
        // Type 8 gives targetSdkVersion and 9 gives minSdkVersion as decimal strings, or "" when
        // there is no application info. Type 10 tests features in a fixed order, and the first
        // match wins: tv, watch, auto, then embedded, which is checked only from API 26. Any other
        // type reports the installer.
        switch (type) {
            case 8:
                ApplicationInfo pInfo = context.getApplicationInfo();
                return pInfo != null ? String.valueOf(pInfo.targetSdkVersion) : "";
            case 9:
                ApplicationInfo p2Info = context.getApplicationInfo();
                return p2Info != null ? String.valueOf(p2Info.minSdkVersion) : "";
            case 10:
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    deviceType = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    deviceType = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    deviceType = "auto";
                } else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    deviceType = "embedded";
                } else {
                    deviceType = "";
                }
                return deviceType;
            default:
                extracted = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                // The installer name is null when none was recorded, giving ""; otherwise it is
                // passed through the common registrar before being returned.
                return extracted != null ? FirebaseCommonRegistrar.else_(extracted) : "";
        }
    }

    @Override
    public void onSuccess(Object o) {
        String string = (String) o;
    }

    @Override
    public Object get() {
        // Each call returns the result of a fresh ReflectionInvoker.create().
        return ReflectionInvoker.create();
    }

    @Override
    public Object constructPrimitive(Key key) {
        Object compatibility = ChunkedHmacImpl.else_;
        // The key must be an HmacKey, or the cast fails.
        HmacKey hmacKey = (HmacKey) key;
        ChunkedHmacImpl chunkedHmacImpl = new ChunkedHmacImpl(hmacKey);
        // When the shared compatibility check fails, a GeneralSecurityException is thrown. The
        // return after it exists only because the compiler cannot see that the helper never
        // returns.
        if (!ChunkedHmacImpl.else_.isCompatible()) {
            throwGeneralSecurity("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
            return null;
        }
        return chunkedHmacImpl;
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public Task then(Object obj) {
        // The cast requires a FetchResponse. Whatever the response holds, the returned task comes
        // from Tasks.package__2 with null.
        ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse) obj;
        return Tasks.package__2(null);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so no throws clause is needed. The cast
        // is erased at run time, so an IOException still arrives as an IOException.
        throw (T) thrown;
    }
}
