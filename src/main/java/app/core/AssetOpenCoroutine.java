package app.core;

import android.content.res.AssetManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Opens the asset named by assetRef.fullName and reads it into a direct buffer. Both caseIndex
 * values do the same work.
 */
public final class AssetOpenCoroutine extends SuspendLambda implements Function2 {
    public final int caseIndex;
    public final ImageLoader host;
    public final Container assetRef;

    public AssetOpenCoroutine(ImageLoader provisionMutationProxy, Container localizedConfig2, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.caseIndex = i;
        this.host = provisionMutationProxy;
        this.assetRef = localizedConfig2;
    }

    @Override
    public final Object invokeAsync(Object obj, Object obj2) {
        int i = this.caseIndex;
        Continuation2 continuation2 = (Continuation2) obj2;
        switch (i) {
            case 0:
                return ((AssetOpenCoroutine) create((CoroutineScope) obj, continuation2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AssetOpenCoroutine) create((CoroutineScope) obj, continuation2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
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
                    CoroutineState2 coroutineState2 = CoroutineState2.COROUTINE_SUSPENDED;
                    // Rethrows a failure carried by the resume value before any asset is opened.
                    ImageUtils.throwIfFailed(obj);
                    AssetManager assets = provisionMutationProxy.validator.context.getAssets();
                    String fullName = localizedConfig2.fullName;
                    // A null fullName throws NullPointerException here instead of inside
                    // AssetManager.
                    fullName.getClass();
                    return EncryptedFileManager.readToDirectBuffer(assets.open(fullName));
                default:
                    CoroutineState2 coroutineState22 = CoroutineState2.COROUTINE_SUSPENDED;
                    ImageUtils.throwIfFailed(obj);
                    AssetManager assets2 = provisionMutationProxy.validator.context.getAssets();
                    String fullName2 = localizedConfig2.fullName;
                    fullName2.getClass();
                    return EncryptedFileManager.readToDirectBuffer(assets2.open(fullName2));
            }
        } catch (Throwable th) {
            // Any Throwable, including a checked IOException from open, leaves unchanged and
            // unwrapped.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception is thrown as is. The RuntimeException
        // return type lets callers write throw.
        throw (T) thrown;
    }
}
