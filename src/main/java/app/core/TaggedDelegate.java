/*
 * Packs many small adapters into one class. The integer kind picks the role an instance plays, and
 * payload holds the object that role works on. Some interface methods switch on kind, while others
 * cast payload to one fixed type. Constructors set both fields together, either by building the
 * payload (an HTTP service proxy, a buffered stream, emoji helpers, content info) or by storing a
 * given object. A method only works when payload has the type that method casts to; any other
 * payload type fails at the cast.
 */
package app.core;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.system.Os;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.text.Regex;

/**
 * Multipurpose adapter whose behaviour is selected by {@code kind}.
 */
public class TaggedDelegate implements ResultObserver, Transformer4, AsyncTransform, ResultSink, TaskScope, LoaderFactory, ContextProvider, Callback7, ReadableMarker, CompletionObserver {
    /**
     * Final, so an instance never changes role. Methods read it in switch statements to choose
     * which payload type to cast to.
     */
    public final int kind;
    /**
     * Untyped and not final. Its real type depends on kind, for example a FrameMetricsTracker for
     * kind 9 or a String array for kind 16.
     */
    public Object payload;

    /**
     * Builds the payload for kinds that take no argument. Any kind not listed, not just one
     * specific value, falls to the default branch, which looks up a quirk in the shared camera
     * registry.
     */
    public TaggedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.payload = new FrameMetricsTracker();
                return;
            case 10:
                this.payload = null;
                return;
            case 18:
                this.payload = new Wrapper(3);
                return;
            case 25:
                // Kind 25 builds an HTTP client that holds a request interceptor followed by a
                // logging interceptor whose level is NONE.
                RequestInterceptor requestInterceptor = new RequestInterceptor();
                LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                loggingInterceptor.level = LogLevel.NONE;
                HttpClientBuilder clientBuilder = new HttpClientBuilder();
                clientBuilder.interceptors.add(requestInterceptor);
                clientBuilder.interceptors.add(loggingInterceptor);
                HttpClient httpClient = new HttpClient(clientBuilder);
                ServiceBuilder serviceBuilder = new ServiceBuilder(16);
                // The base URL here and the content type below both come from encoded constants
                // that are decoded at run time.
                serviceBuilder.baseUrl(StringDecoder.decode(-39411475401648L, Constants.keys));
                PassThroughCallbacks passThroughCallbacks = SharedFlowHolder.sharedFlow;
                Regex pattern = ContentType.PATTERN;
                ContentType contentType = Constants.toContentType(StringDecoder.decode(-39209611938736L, Constants.keys));
                // Responses are converted by a serializer converter for that content type, built
                // around the shared flow callbacks.
                SerializerConverterFactory converterFactory = new SerializerConverterFactory(contentType, new Wrapper(passThroughCallbacks));
                ((ArrayList) serviceBuilder.converterFactories).add(converterFactory);
                serviceBuilder.client = httpClient;
                // The payload becomes the service's generated implementation of the
                // BundleIdValidator interface.
                this.payload = (BundleIdValidator) serviceBuilder.build().create(BundleIdValidator.class);
                return;
            default:
                ComponentList componentList = CameraRegistry.sharedInstance;
                this.payload = (SmallDisplaySizeQuirk) CameraRegistry.getSharedInstance().get(SmallDisplaySizeQuirk.class);
                return;
        }
    }

    /**
     * Works only when payload is a BufferedImageStream, as the InputStream constructor sets it up.
     */
    @Override
    public void run() {
        ((BufferedImageStream) this.payload).release();
    }

    /**
     * Installs the resource on the observer payload. onComplete, onError and the default branch of
     * deliver then forward to that same observer's downstream.
     */
    @Override
    public void subscribe(DisposableResource resource) {
        DisposableUtils.setOnce((MapToMaybeObserver) this.payload, resource);
    }

    @Override
    public void onComplete() {
        ((MapToMaybeObserver) this.payload).downstream.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        ((MapToMaybeObserver) this.payload).downstream.onError(th);
    }

    /**
     * Kind 6 ignores its argument and returns the host activity's result registry. It prefers the
     * attached holder and falls back to requireActivity when the holder is null. Every other kind
     * sorts the given list in place with the payload comparator and returns that same list.
     */
    @Override
    public Object transform(Object obj) {
        switch (this.kind) {
            case 6:
                CameraFragment cameraFragment = (CameraFragment) this.payload;
                ActivityContextHolder activityContextHolder = cameraFragment.host;
                if (activityContextHolder != null) {
                    return activityContextHolder.activity.resultRegistry;
                }
                return cameraFragment.requireActivity().resultRegistry;
            default:
                List list = (List) obj;
                Collections.sort(list, (EntryComparator) this.payload);
                return list;
        }
    }

    /**
     * Runs the task, then shuts down a fixed closeable. If the closeable is neither AutoCloseable
     * nor an ExecutorService, Checks.throwIllegalArgument is called instead. An executor other
     * than the common pool is shut down and awaited until it terminates.
     */
    public void runAndShutdown(String str, Runnable runnable) {
        NoOpCloseable closeable = NoOpCloseable.INSTANCE;
        // Each awaitTermination call waits at most one day, and the loop repeats until
        // termination.
        TimeUnit timeUnit = TimeUnit.DAYS;
        TraceSpec spec = TraceRegistry.defaultSpec;
        com.appsflyer.internal.com3 assumptions = spec.assumptions;
        // Never runs: the tracing branch is switched off.
        if (Boolean.FALSE) {
            CachedTimeline timeline = spec.timeline;
            Thread currentThread = Thread.currentThread();
            long id = currentThread.getId();
            TraceSpan span = timeline.firstSpan;
            TraceSpan previousSpan = timeline.lastSpan;
            if (span == null || span.threadId != id) {
                if (previousSpan != null && previousSpan.threadId == id) {
                    span = previousSpan;
                } else {
                    span = timeline.getOrCreateSpan(id, Os.gettid(), currentThread.getName());
                    timeline.lastSpan = timeline.firstSpan;
                    timeline.firstSpan = span;
                }
            }
            span.traceStack.getClass();
            span.traceStack.getClass();
            ConfigSource2 configSource2 = (ConfigSource2) this.payload;
            configSource2.state.getClass();
            configSource2.describe();
            int tagId = configSource2.tagId;
            if (tagId != 0) {
                Integer.toHexString(tagId);
            }
        }
        // Records whether any wait was interrupted. This keeps shutdownNow to a single call and
        // lets the interrupt status be restored after the loop.
        boolean interrupted = false;
        try {
            runnable.run();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                // A failure from the runnable is passed to the reporter with the trace spec. The
                // finally block still performs the shutdown.
                FailureReporter.report(spec, th);
                throw null;
            } finally {
                // Shut the executor down and wait for it, restoring the interrupt flag.
                if (!(closeable instanceof AutoCloseable)) {
                    if (!((Object) closeable instanceof ExecutorService)) {
                        Checks.throwIllegalArgument();
                        return;
                    }
                    ExecutorService executorService = (ExecutorService) (Object) closeable;
                    // The shared common pool is left running; only other executors are shut down.
                    if (executorService != ForkJoinPool.commonPool()) {
                        boolean terminated = executorService.isTerminated();
                        if (!terminated) {
                            executorService.shutdown();
                            do {
                                try {
                                    terminated = executorService.awaitTermination(1L, timeUnit);
                                } catch (InterruptedException e) {
                                    // The first interrupt escalates to shutdownNow, and the loop
                                    // then keeps waiting for termination.
                                    if (!interrupted) {
                                        executorService.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            } while (!terminated);
                            if (interrupted) {
                                // Re-asserts the interrupt that the catch swallowed, so callers
                                // can still observe it.
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                }
            }
        }
        // The same shutdown sequence as in the finally block, for the path where the runnable
        // completed normally.
        if (!(closeable instanceof AutoCloseable)) {
            if (!((Object) closeable instanceof ExecutorService)) {
                Checks.throwIllegalArgument();
                return;
            }
            ExecutorService executorService = (ExecutorService) (Object) closeable;
            if (executorService != ForkJoinPool.commonPool()) {
                boolean terminated = executorService.isTerminated();
                if (!terminated) {
                    executorService.shutdown();
                    do {
                        try {
                            terminated = executorService.awaitTermination(1L, timeUnit);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    } while (!terminated);
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    /**
     * Stores the completer on the payload future and returns a descriptive label. Kind 12 names
     * the delegating future; other kinds name this adapter.
     */
    @Override
    public Object setResult(ResultCompleter completer) {
        switch (this.kind) {
            case 12:
                DelegatingFuture delegatingFuture = (DelegatingFuture) this.payload;
                // checkState fails if a listener is already stored, so each future accepts a
                // completer only once.
                Conditions.checkState("The result can only set once!", delegatingFuture.listener == null);
                delegatingFuture.listener = completer;
                return "FutureChain[" + delegatingFuture + "]";
            default:
                ListFuture listFuture = (ListFuture) this.payload;
                Conditions.checkState("The result can only set once!", listFuture.completer == null);
                listFuture.completer = completer;
                return "ListFuture[" + this + "]";
        }
    }

    /**
     * Completed tasks are left alone. Other tasks are removed while holding the pending list's
     * monitor, so the removal cannot interleave with other blocks synchronized on that list.
     */
    public void removeTask(PendingTask task) {
        if (!task.completed) {
            CaptureProcessor captureProcessor = (CaptureProcessor) this.payload;
            synchronized (captureProcessor.pendingTasks) {
                captureProcessor.pendingTasks.remove(task);
            }
        }
    }

    /**
     * Kind 4 builds a snapshot from a two-value pair. Any other kind expects an EglRequest payload
     * and passes its four sources, two adapters and callback, in that order, to a composite
     * snapshot.
     */
    @Override
    public Object createSnapshot() {
        switch (this.kind) {
            case 4:
                ValuePair valuePair = (ValuePair) this.payload;
                return new StateSnapshot((StateManager) valuePair.first, (Callback4) valuePair.second);
            default:
                EglRequest eglRequest = (EglRequest) this.payload;
                return new CompositeSnapshot((ValueSource) eglRequest.firstSource, (ValueSource) eglRequest.secondSource, (ValueSource) eglRequest.thirdSource, (ValueSource) eglRequest.fourthSource, (SourceAdapter) eglRequest.firstAdapter, (SourceAdapter) eglRequest.secondAdapter, (Callback4) eglRequest.callback);
        }
    }

    @Override
    public void deliver(Object obj) {
        // Kind 14 completes the payload completer with the value; if set throws, the completer is
        // failed with that throwable instead. Kinds 19, 20 and 26 ignore the value, and all others
        // forward it to the observer payload's downstream.
        switch (this.kind) {
            case 14:
                ResultCompleter completer = (ResultCompleter) this.payload;
                try {
                    completer.set(obj);
                    return;
                } catch (Throwable th) {
                    completer.setException(th);
                    return;
                }
            case 19:
                return;
            case 20:
                return;
            case 26:
                return;
            default:
                ((MapToMaybeObserver) this.payload).downstream.deliver(obj);
                return;
        }
    }

    /**
     * Removes the first weak reference whose referent is this exact activity, compared by
     * identity. It then detaches the tracker's frame metrics listener from the window even when no
     * reference matched.
     */
    public void unregisterFrameListener(Activity activity) {
        FrameMetricsTracker tracker = (FrameMetricsTracker) this.payload;
        Iterator it = ((ArrayList) tracker.activities).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            WeakReference weakReference = (WeakReference) it.next();
            if (weakReference.get() == activity) {
                ((ArrayList) tracker.activities).remove(weakReference);
                // Leaving the loop right after removal means next is never called on an iterator
                // whose list was just modified, which would throw.
                break;
            }
        }
        activity.getWindow().removeOnFrameMetricsAvailableListener((FrameMetricsListener) tracker.frameListener);
    }

    @Override
    public void onFailure(Throwable th) {
        try {
            // Kind 14 fails the completer, kinds 19 and 20 close their reader or session, and the
            // default shuts down the camera provider state. Any throwable raised on the way,
            // including checked ones from close, is rethrown unchanged through sneakyThrow.
            switch (this.kind) {
                case 14:
                    ((ResultCompleter) this.payload).setException(th);
                    break;
                case 19:
                    ((ClosableReader) this.payload).close();
                    break;
                case 20:
                    ((ClosableSession) this.payload).close();
                    break;
                default:
                    final CameraProviderState providerState = (CameraProviderState) this.payload;
                    com.appsflyer.cOm1 mainThreadTask = new com.appsflyer.cOm1(26, providerState);
                    // The provider task must run on the main thread. It runs inline when already
                    // there; otherwise it is posted and this thread blocks on a latch.
                    if (StringDecoder.isMainThread()) {
                        mainThreadTask.run();
                    } else {
                        CountDownLatch countDownLatch = new CountDownLatch(1);
                        // checkState fails when post returns false, meaning the task could not be
                        // queued on the main looper.
                        Conditions.checkState("Unable to post to main thread", new Handler(Looper.getMainLooper()).post(new LatchedRunnable(mainThreadTask, 16, countDownLatch)));
                        try {
                            // Waits at most 30000 ms, that is 30 seconds, and throws on timeout
                            // instead of going on with the shutdown.
                            if (!countDownLatch.await(30000L, TimeUnit.MILLISECONDS)) {
                                throw new IllegalStateException("Timeout to wait main thread execution");
                            }
                        } catch (InterruptedException e) {
                            // An interrupt while waiting is wrapped and thrown, so the shutdown
                            // steps below do not run.
                            throw new WrappedException(4, e);
                        }
                    }
                    CameraRuntime runtime = (CameraRuntime) providerState.runtime;
                    ListenableFuture shutdownFuture;
                    // Without a runtime, shutdown counts as already done and uses the empty
                    // completed future.
                    if (runtime != null) {
                        RuntimeConfig config = runtime.config;
                        // Queues a provider task on the runtime's executor before the state change
                        // below.
                        ExecutorUtils.execute(config.executor, new ProviderTask(1, providerState));
                        CameraRuntime currentRuntime = (CameraRuntime) providerState.runtime;
                        synchronized (currentRuntime.lock) {
                            // Cancels pending callbacks posted with this token, so no retry can
                            // run after shutdown.
                            currentRuntime.schedulerHandler.removeCallbacksAndMessages("retry_token");
                            // Ordinal 0 moves straight to SHUTDOWN with a completed future, and
                            // ordinal 1 throws because shutdown is refused during initialization.
                            // Ordinals 2 and 3 move to SHUTDOWN, release the worker and start a
                            // new shutdown future. Any other ordinal just returns the stored
                            // shutdownFuture.
                            int ordinal = currentRuntime.state.ordinal();
                            if (ordinal != 0) {
                                if (ordinal == 1) {
                                    throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                                }
                                if (ordinal == 2 || ordinal == 3) {
                                    currentRuntime.state = RuntimeState.SHUTDOWN;
                                    CameraRuntime.releaseWorker(currentRuntime.workerHandle);
                                    currentRuntime.shutdownFuture = FutureAdapter.getFuture(new RuntimeTask(2, currentRuntime));
                                }
                                shutdownFuture = currentRuntime.shutdownFuture;
                            } else {
                                currentRuntime.state = RuntimeState.SHUTDOWN;
                                shutdownFuture = DoneFuture.EMPTY;
                            }
                        }
                    } else {
                        shutdownFuture = DoneFuture.EMPTY;
                    }
                    // getClass acts as a non-null check on the future before it is stored.
                    shutdownFuture.getClass();
                    // Under the provider lock, clears the init future, records the shutdown future
                    // and empties the camera map and key set, which leaves the provider in an
                    // empty state.
                    synchronized (providerState.lock) {
                        providerState.initFuture = null;
                        providerState.shutdownFuture = shutdownFuture;
                        ((HashMap) providerState.cameras).clear();
                        ((HashSet) providerState.cameraKeys).clear();
                        Unit unit = Unit.INSTANCE;
                    }
                    // The configuration is reset to null only after the lock has been released.
                    providerState.applyConfig(null, null);
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void flushPending() {
        ((ActivityContextHolder) this.payload).lifecycleRegistry.executePending();
    }

    @Override
    public ListenableFuture apply(Object obj) {
        // Transforms the value with the payload transformer and wraps the result, which may be
        // null, in a future.
        return CoreUtils.wrapNullable(((Transformer4) this.payload).transform(obj));
    }

    @Override
    public Object getResult() {
        BufferedImageStream stream = (BufferedImageStream) this.payload;
        // reset is called before the stream is returned, so the consumer starts at the position
        // marked in the constructor.
        stream.reset();
        return stream;
    }

    @Override
    public LoaderSource createSource(Callback4 callback4) {
        // Ignores the callback and builds a URL model loader over the Wrapper payload.
        return new HttpUrlModelLoader((Wrapper) this.payload);
    }

    public void setNewFlag(boolean flag) {
        Dispatcher2 dispatcher2 = (Dispatcher2) this.payload;
        // Forwards the flag to the dispatcher's listener together with the dispatcher's item.
        dispatcher2.listener.onFlagChanged(dispatcher2.item, flag);
    }

    @Override
    public String toString() {
        // Kind 16 prints the String array payload as "name: value" lines, one pair per line. With
        // an odd length the last entry is dropped: [a, 1, b] gives length 1 and prints only "a:
        // 1". A null element prints as the text null.
        switch (this.kind) {
            case 16:
                StringBuilder sb = new StringBuilder();
                Object obj = this.payload;
                int length = ((String[]) obj).length / 2;
                for (int i = 0; i < length; i++) {
                    int i2 = i * 2;
                    String str = null;
                    if (i2 >= 0 && i2 < ((String[]) obj).length) {
                        str = ((String[]) obj)[i2];
                    }
                    sb.append(str);
                    sb.append(": ");
                    int i3 = i2 + 1;
                    str = null;
                    if (i3 >= 0 && i3 < ((String[]) obj).length) {
                        str = ((String[]) obj)[i3];
                    }
                    sb.append(str);
                    sb.append("\n");
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public TaggedDelegate(InputStream inputStream, ArrayPoolCache arrayPoolCache) {
        this.kind = 22;
        BufferedImageStream stream = new BufferedImageStream(inputStream, arrayPoolCache);
        this.payload = stream;
        // Marks the start with a 5242880-byte (5 MiB) read limit, so getResult can rewind while
        // reads stay within that limit.
        stream.mark(5242880);
    }

    /**
     * A generic constructor for kinds whose payload is supplied by the caller.
     */
    public TaggedDelegate(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    public TaggedDelegate(Context context) {
        this.kind = 23;
        ResourceRequest resourceRequest = new ResourceRequest(context, 7);
        this.payload = resourceRequest;
    }

    public TaggedDelegate(NetworkConstraintSet networkConstraintSet) {
        this.kind = 16;
        ArrayList arrayList = networkConstraintSet.constraints;
        // Copies the constraints into an array at construction time, so later changes to the list
        // do not show up in toString.
        this.payload = (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    public TaggedDelegate(TextView textView) {
        this.kind = 3;
        this.payload = new TextViewEmojiSupport(textView);
    }

    public TaggedDelegate(EditText editText) {
        this.kind = 2;
        this.payload = new EditTextEmojiSupport(editText);
    }

    public TaggedDelegate(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 21;
        // API level 25 and above use ContentInfoApi25; older levels store the same three values in
        // a Callback4 with code 22.
        if (Build.VERSION.SDK_INT >= 25) {
            this.payload = new ContentInfoApi25(uri, clipDescription, uri2);
        } else {
            this.payload = new Callback4(uri, clipDescription, uri2, 22);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, leaves here as
        // it is. The return type only lets callers write throw.
        throw (T) thrown;
    }
}
