/*
 * A suspend lambda that opens an asset through the loader's context and reads it fully into a
 * direct buffer. invoke builds a fresh instance with create for the given continuation and runs
 * invokeSuspend on it, and create copies the loader, the asset reference and the case index. Both
 * case branches do the same work. Any exception, including a checked I/O error from opening the
 * asset, reaches the caller as the original throwable.
 */
package app.core;

import android.content.res.AssetManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class AssetOpenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the switch branch; create turns 0 into 0 and every other value into 1.
     */
    public final int caseIndex;
    public final ImageLoader host;
    public final Container assetRef;

    public AssetOpenCoroutine(ImageLoader provisionMutationProxy, Container localizedConfig2, Continuation continuation2, int i) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation2);
        this.caseIndex = i;
        this.host = provisionMutationProxy;
        this.assetRef = localizedConfig2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                // A new instance is made for each call so each run has its own continuation.
                return ((AssetOpenCoroutine) create((CoroutineScope) obj, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AssetOpenCoroutine) create((CoroutineScope) obj, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        int i = this.caseIndex;
        ImageLoader provisionMutationProxy = this.host;
        Container localizedConfig2 = this.assetRef;
        switch (i) {
            case 0:
                return new AssetOpenCoroutine(provisionMutationProxy, localizedConfig2, continuation2, 0);
            default:
                return new AssetOpenCoroutine(provisionMutationProxy, localizedConfig2, continuation2, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.caseIndex;
            Container localizedConfig2 = this.assetRef;
            ImageLoader provisionMutationProxy = this.host;
            switch (i) {
                case 0:
                    // Rethrows if the coroutine was resumed with a failure result.
                    ResultKt.throwOnFailure(obj);
                    AssetManager assets = provisionMutationProxy.validator.context.getAssets();
                    String fullName = localizedConfig2.localeName;
                    // Fails with a NullPointerException on a null asset name before the asset
                    // manager is asked to open it.
                    fullName.getClass();
                    return EncryptedFileManager.readToDirectBuffer(assets.open(fullName));
                default:
                    ResultKt.throwOnFailure(obj);
                    AssetManager assets2 = provisionMutationProxy.validator.context.getAssets();
                    String fullName2 = localizedConfig2.localeName;
                    fullName2.getClass();
                    return EncryptedFileManager.readToDirectBuffer(assets2.open(fullName2));
            }
        } catch (Throwable th) {
            // Throws the original throwable, so callers see the real exception type and not a
            // wrapper.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased at run time, so any Throwable can be thrown here; the return type
        // only lets callers write throw.
        throw (T) thrown;
    }
}
