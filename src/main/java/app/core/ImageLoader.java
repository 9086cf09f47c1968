/*
 * Loads a model buffer for a Container request and installs it as the current BitmapClassifier
 * session, reporting progress to a ModelLoadListener. fetchImage first runs a best-effort
 * readSource. It then either opens a locally held asset, when the validator reports one, or
 * downloads through the CameraController. Both successful paths end in replaceSession, which stops
 * the old session and resets the shared clock, size history and byte count. readBuffer and
 * fetchImage are hand-written coroutine state machines: before each suspending call they store
 * their locals and a label in the continuation, and re-entry resumes at the matching case.
 * startLoad launches its work on ioScope, and readBuffer is a separate read with one delayed
 * retry.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ImageLoader {
    public static final RawRecognition DEFAULT_LIMIT;

    public volatile Bitmap bitmap;

    /**
     * Job of the most recent startLoad launch; each call overwrites it.
     */
    public Job loadJob;
    /**
     * Replaced as a whole in replaceSession, and volatile so other threads read the new reference.
     */
    public volatile BitmapClassifier session;
    /**
     * Set back to zero by every replaceSession.
     */
    public long bytesRead;
    public final EncryptedFileManager validator;
    public final CachingClock cacheSync;
    /**
     * Cleared on every session change; averageSize reads its entries as numbers.
     */
    public final BoundedHistory sizeHistory;
    public ModelLoadListener callback;
    public final Lazy eventSink;
    public volatile Container request;
    public final CameraController dataSource;
    /**
     * FrameCaptureContext is constructed on first access of this Lazy, not in the constructor.
     */
    public final Lazy scope;
    /**
     * Scope for the startLoad launch and for the prefetch launched after an asset loads.
     */
    public final CoroutineScope ioScope;
    public volatile CurrencyEventHandler listener;
    public volatile long startTime;

    static {
        DEFAULT_LIMIT = new RawRecognition(-1, 1.0f);
    }

    public ImageLoader(Context context, CameraController dataSource, ProtectedCounter threadManager, EncryptedFileManager validator) {
        this.dataSource = dataSource;
        this.validator = validator;

        // Wraps the elapsed-realtime clock; replaceSession resets it for each new session.
        cacheSync = new CachingClock(ElapsedRealtimeFunction.ELAPSED_REALTIME_CLOCK);
        this.sizeHistory = new BoundedHistory(100);
        this.scope = LazyKt.lazy(FrameCaptureContext::new);

        this.ioScope = ScopeFactory.createScope(StringDecoder.decode(-62703083047856L, StringTable.encoded));

        // The hub BaseHandler's kind 16: the classifier reaches its loader through it.
        this.eventSink = LazyKt.lazyOf(this);
    }

    /**
     * Reads the buffer for arg through the CameraController on the IO dispatcher, trying at most
     * twice. A failure of the first read is logged and followed by the delay step, then a second
     * read whose failure is thrown to the caller. Returns the ByteBuffer, COROUTINE_SUSPENDED
     * while a step is pending, or null when the read yields no buffer.
     */
    public final Object readBuffer(Container arg, Continuation cont) {
        String[] strings = StringTable.encoded;
        ReadBufferCoroutine readSourceCoroutine;
        // A continuation being resumed carries the sign bit in its label
        if (cont instanceof ReadBufferCoroutine
                && (((ReadBufferCoroutine) cont).label & 0x80000000) != 0) {
            readSourceCoroutine = (ReadBufferCoroutine) cont;
            readSourceCoroutine.label -= Integer.MIN_VALUE;
        } else {
            readSourceCoroutine = new ReadBufferCoroutine(this, cont);
        }
        // On resume, result holds the outcome of the call that suspended, and label says which
        // call that was.
        Object data = readSourceCoroutine.result;
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        CameraController source = this.dataSource;
        ByteBuffer buffer = null;
        boolean loaded = false;
        Throwable failure = null;

        // Case 0 is a fresh call; 1, 2 and 3 resume after the first read, the delay and the second
        // read. Those cases restore arg from the continuation, since only the continuation keeps
        // it across a suspension.
        switch (readSourceCoroutine.label) {
            case 0:
                // A failed resume result here propagates, unlike a failure of the read itself,
                // which the catch below records.
                ResultKt.throwOnFailure(data);
                try {
                    readSourceCoroutine.request = arg;
                    // Request and label are stored before the call, so a suspension resumes at
                    // case 1 with the request intact.
                    readSourceCoroutine.label = 1;
                    data = BuildersKt.withContext(Dispatchers.getIO(), new CacheFetchCoroutine(source, arg, null, 1), readSourceCoroutine);
                    if (data == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    buffer = (ByteBuffer) data;
                    loaded = true;
                } catch (Throwable th) {
                    failure = th;
                }
                break;
            case 1:
                arg = readSourceCoroutine.request;
                try {
                    ResultKt.throwOnFailure(data);
                    buffer = (ByteBuffer) data;
                    loaded = true;
                } catch (Throwable th) {
                    failure = th;
                }
                break;
            case 2:
                arg = readSourceCoroutine.request;
                ResultKt.throwOnFailure(data);
                // After the delay, loaded stays false and failure null, so control skips the
                // warning and goes straight to the second read.
                break;
            case 3:
                arg = readSourceCoroutine.request;
                ResultKt.throwOnFailure(data);
                buffer = (ByteBuffer) data;
                loaded = true;
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(-65249998654384L, strings));
        }

        // Trace: the first read throws, so failure is set, a warning is logged, the label becomes
        // 2 and the delay runs. Once the delay returns or resumes at case 2, the label becomes 3
        // and the second read runs. A first read that returns null sets loaded to true and so
        // skips the retry.
        if (!loaded) {
            if (failure != null) {
                // First read failed: run the fallback step, then read again
                Failures.wrap(failure);
                ChannelRegistry.EMPTY_SLOT.warnWithThrowable(failure, new StringBuilder(StringDecoder.decode(-65005185518512L, strings)).append(arg.fallbackName).append(StringDecoder.decode(-64893516368816L, strings)).toString());
                readSourceCoroutine.request = arg;
                readSourceCoroutine.label = 2;
                if (DelayActionKt.delayThreeHundredMillis(readSourceCoroutine) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
            readSourceCoroutine.request = arg;
            readSourceCoroutine.label = 3;
            data = BuildersKt.withContext(Dispatchers.getIO(), new CacheFetchCoroutine(source, arg, null, 1), readSourceCoroutine);
            if (data == coroutineSuspended) {
                return coroutineSuspended;
            }
            buffer = (ByteBuffer) data;
        }

        if (buffer != null) {
            return buffer;
        }
        // A null buffer yields null only after the not-null check on fallbackName passes; a null
        // fallbackName throws instead.
        Intrinsics.checkNotNull(arg.fallbackName, StringDecoder.decode(-65065315060656L, strings));
        return null;
    }

    /**
     * Loads the model for request, installs it and reports the outcome to listener, returning Unit
     * when done or COROUTINE_SUSPENDED while waiting. A successful open or download leads to
     * onCurrencyInitialized through replaceSession. A failed asset open or install calls
     * onRecognitionError, and a failed download or failed install of a download calls
     * onCurrencyDownloadError.
     */
    public final Object fetchImage(Container request, ModelLoadListener listener, Continuation cont) {
        Container container = request;
        ModelLoadListener handler = listener;
        String[] strings = StringTable.encoded;
        ResumeContinuation9 cacheLookupCoroutine;
        // A continuation being resumed carries the sign bit in its label
        if (cont instanceof ResumeContinuation9
                && (((ResumeContinuation9) cont).labelBits & 0x80000000) != 0) {
            cacheLookupCoroutine = (ResumeContinuation9) cont;
            cacheLookupCoroutine.labelBits -= Integer.MIN_VALUE;
        } else {
            cacheLookupCoroutine = new ResumeContinuation9(this, cont);
        }
        Object assetBytes = cacheLookupCoroutine.result;
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Labels: 0 is a fresh call, 1 follows readSource, 2 the asset open and 3 the download.
        // scope and flow carry the request and listener across each suspension.
        int label = cacheLookupCoroutine.labelBits;
        CameraController source = this.dataSource;
        Throwable readFailure = null;
        Throwable assetFailure = null;
        Throwable sourceFailure = null;
        boolean assetLoaded = false;
        boolean sourceLoaded = false;

        switch (label) {
            case 0:
                ResultKt.throwOnFailure(assetBytes);
                try {
                    cacheLookupCoroutine.scope = request;
                    cacheLookupCoroutine.flow = listener;
                    cacheLookupCoroutine.labelBits = 1;
                    // The read's result is not used; only its failure is recorded, and even a
                    // failure does not stop the load below.
                    if (source.readSource(request, cacheLookupCoroutine) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } catch (Throwable th) {
                    readFailure = th;
                }
                break;
            case 1:
                handler = cacheLookupCoroutine.flow;
                container = cacheLookupCoroutine.scope;
                try {
                    ResultKt.throwOnFailure(assetBytes);
                } catch (Throwable th) {
                    readFailure = th;
                }
                break;
            case 2:
                handler = cacheLookupCoroutine.flow;
                container = cacheLookupCoroutine.scope;
                try {
                    ResultKt.throwOnFailure(assetBytes);
                    assetLoaded = true;
                } catch (Throwable th) {
                    assetFailure = th;
                }
                break;
            case 3:
                handler = cacheLookupCoroutine.flow;
                container = cacheLookupCoroutine.scope;
                try {
                    ResultKt.throwOnFailure(assetBytes);
                    sourceLoaded = true;
                } catch (Throwable th) {
                    sourceFailure = th;
                }
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(-64167666895792L, strings));
        }

        // Only a fresh call or a resume after readSource takes this step; resumes at labels 2 and
        // 3 go straight to result handling.
        if (label == 0 || label == 1) {
            if (readFailure == null) {
                try {
                    // A throw from this debug log is treated like a read failure and logged as a
                    // warning.
                    ChannelRegistry.EMPTY_SLOT.debug(StringDecoder.decode(-65318718131120L, strings) + container.fallbackName + StringDecoder.decode(-64416774998960L, strings));
                } catch (Throwable th) {
                    readFailure = th;
                }
            }
            if (readFailure != null) {
                Failures.wrap(readFailure);
                ChannelRegistry.EMPTY_SLOT.warnWithThrowable(readFailure, new StringBuilder(StringDecoder.decode(-64356645456816L, strings)).append(container.fallbackName).toString());
            }

            // The validator picks the path. With no asset, onCurrencyDownloadStart is called and
            // CameraController.load downloads it under label 3. With an asset, it is opened on the
            // IO dispatcher under label 2.
            if (!this.validator.hasAsset(container)) {
                ChannelRegistry.EMPTY_SLOT.debug(new StringBuilder(StringDecoder.decode(-63892788988848L, strings)).append(container.fallbackName).append(StringDecoder.decode(-63867019185072L, strings)).toString());
                handler.onCurrencyDownloadStart();
                try {
                    cacheLookupCoroutine.scope = container;
                    cacheLookupCoroutine.flow = handler;
                    cacheLookupCoroutine.labelBits = 3;
                    assetBytes = source.load(container, cacheLookupCoroutine);
                    if (assetBytes == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    sourceLoaded = true;
                } catch (Throwable th) {
                    sourceFailure = th;
                }
            } else {
                try {
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    AssetOpenCoroutine assetOpenCoroutine = new AssetOpenCoroutine(this, container, null, 0);
                    cacheLookupCoroutine.scope = container;
                    cacheLookupCoroutine.flow = handler;
                    cacheLookupCoroutine.labelBits = 2;
                    assetBytes = BuildersKt.withContext(dispatcher, assetOpenCoroutine, cacheLookupCoroutine);
                    if (assetBytes == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    assetLoaded = true;
                } catch (Throwable th) {
                    assetFailure = th;
                }
            }
        }

        // A buffer from the asset path is installed, then PrefetchCoroutine is launched on ioScope
        // without waiting for it.
        if (assetLoaded) {
            try {
                replaceSession((ByteBuffer) assetBytes, container, handler);
            } catch (Throwable th) {
                assetFailure = th;
            }
            if (assetFailure == null) {
                PrefetchCoroutine prefetchCoroutine = new PrefetchCoroutine(this, container, null, 0);
                BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, prefetchCoroutine);
                return Unit.INSTANCE;
            }
        }

        // A failed asset open and a failed replaceSession on the asset path both end here with
        // onRecognitionError; no download is tried.
        if (assetFailure != null) {
            Failures.wrap(assetFailure);
            ChannelRegistry.EMPTY_SLOT.errorWithMessage(assetFailure, new StringBuilder(StringDecoder.decode(-64489789442992L, strings)).append(container.fallbackName).toString());
            handler.onRecognitionError(new NamedKey(new StringBuilder(StringDecoder.decode(-64833386826672L, strings)).append(container.fallbackName).append('.').toString()));
            return Unit.INSTANCE;
        }

        // Download path: a throw from replaceSession on the downloaded buffer is handled as a
        // download failure.
        if (sourceLoaded) {
            try {
                ByteBuffer byteBuffer = (ByteBuffer) assetBytes;
                ChannelRegistry.EMPTY_SLOT.debug(StringDecoder.decode(-63794004741040L, strings) + container.fallbackName + StringDecoder.decode(-64013048073136L, strings));
                replaceSession(byteBuffer, container, handler);
                return Unit.INSTANCE;
            } catch (Throwable th) {
                sourceFailure = th;
            }
        }

        // Only the download path reaches here, and only with sourceFailure set, since every asset
        // outcome and every successful install has already returned.
        Failures.wrap(sourceFailure);
        ChannelRegistry.EMPTY_SLOT.errorWithMessage(sourceFailure, new StringBuilder(StringDecoder.decode(-64004458138544L, strings)).append(container.fallbackName).append(StringDecoder.decode(-63931443694512L, strings)).append(sourceFailure.getMessage()).toString());
        handler.onCurrencyDownloadError();
        return Unit.INSTANCE;
    }

    /**
     * Mean of the recorded sizes, truncated to int and raised to at least 1; an empty history
     * gives 0. Example: entries 3 and 4 sum to 7.0, and dividing by 2 gives 3.5, cast to 3.
     * Entries 0 and 0 give 0, which is returned as 1.
     */
    public final int averageSize() {
        if (sizeHistory.isEmpty()) {
            return 0;
        }
        int a = 0;
        double b = 0.0d;
        for (Object item : sizeHistory) {
            b += (double) ((Number) item).intValue();
            if (++a < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        a = (int) (a == 0 ? Double.NaN : b / ((double) a));
        if (a < 1) {
            return 1;
        }
        return a;
    }

    /**
     * Launches StartLoadCoroutine on ioScope and keeps its Job in loadJob, returning at once
     * without waiting.
     */
    public final void startLoad(Container request, ModelLoadListener callback) {
        ChannelRegistry.EMPTY_SLOT.debug(StringDecoder.decode(-61899924163504L, StringTable.encoded));

        StartLoadCoroutine startLoadCoroutine = new StartLoadCoroutine(this, request, callback, null, 0);
        Job job = BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, startLoadCoroutine);
        loadJob = job;
    }

    /**
     * Swaps in a new BitmapClassifier built from buffer and filter, then resets the clock, size
     * history and byte count so measurements start fresh for the new model. onCurrencyInitialized
     * is called only after session, request and callback are all stored.
     */
    public final void replaceSession(ByteBuffer buffer, Container filter, ModelLoadListener callback) {
        String[] strings = StringTable.encoded;
        ChannelRegistry.EMPTY_SLOT.debug(StringDecoder.decode(-64236386372528L, strings));

        // Stop the previous session before replacing it
        BitmapClassifier current = this.session;
        if (current != null) {
            // The flag, the job cancel and the ClassifierTask launch on the old classifier's own
            // scope all happen before its executor is shut down.
            current.cancelled = true;
            Job job = current.job;
            if (job != null) {
                job.cancel(null);
            }
            BuildersKt.launch(current.scope, current.dispatcher, CoroutineStart.DEFAULT, new ClassifierTask(current, null, 8));
            current.executor.shutdown();
        }

        BitmapClassifier newSession = new BitmapClassifier(buffer, filter, eventSink);
        session = newSession;

        cacheSync.reset();

        sizeHistory.clear();
        bytesRead = 0L;

        request = filter;
        this.callback = callback;
        ChannelRegistry.EMPTY_SLOT.debug(new StringBuilder(StringDecoder.decode(-67732489751472L, strings)).append(filter.fallbackName).append(StringDecoder.decode(-67672360209328L, strings)).toString());
        callback.onCurrencyInitialized();
    }

}
