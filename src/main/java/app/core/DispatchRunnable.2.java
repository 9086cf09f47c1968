/*
 * Runs one small deferred action chosen by kind, applied to the two objects given at construction.
 * Each case casts first and second to the types it expects. The actions cover experiment
 * reporting, camera session shutdown and callback bookkeeping, GL surface setup, credential result
 * delivery, constraint results, event dispatch and coroutine resumption. Kind 10 delegates to
 * cleanup(), and any kind outside 0 to 28 resumes a Continuation3.
 */
package app.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Size;
import android.view.Surface;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.firebase.abt.AbtException;
import com.google.firebase.abt.AbtExperimentInfo;
import com.google.firebase.abt.FirebaseABTesting;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inappmessaging.ExperimentPayloadProto;
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper;
import com.google.firebase.perf.config.DeviceCacheManager;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.Unit;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case run() executes. Values 0 to 28 each have their own case, and anything else
     * falls to the default.
     */
    public final int kind;
    /**
     * The operands are stored untyped. A pair that does not match its kind fails with
     * ClassCastException when run() executes.
     */
    public final Object first;
    public final Object second;

    /**
     * The arguments come in the order first, kind, second.
     */
    public DispatchRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Shuts down a camera session. The session teardown runs at most once, while the thread and
     * executor teardown and the completion run on every call.
     */
    private final void cleanup() {
        ShutdownRequest request = (ShutdownRequest) this.first;
        Completion completion = (Completion) this.second;
        SessionState state = request.state;
        // getAndSet(true) lets only the first caller tear down the resolver, monitor and camera
        // holder.
        if (!state.closed.getAndSet(true)) {
            ConcurrentCameraIdResolver resolver = state.resolver;
            resolver.getClass();
            // The pending-update flag is cleared outside the lock. The rest of the resolver is
            // reset under the lock: no callback, an empty id list, generation 0 and no concurrent
            // id sets.
            resolver.hasPendingUpdate = false;
            synchronized (resolver.lock) {
                resolver.callback = null;
                Dispatcher.INSTANCE.getClass();
                resolver.cameraIds = EmptyList.INSTANCE;
                resolver.generation = 0;
                resolver.concurrentIdSets.clear();
                Unit unit = Unit.INSTANCE;
            }
            CameraPresenceMonitor cameraPresenceMonitor = state.presenceMonitor;
            // The compare-and-set from running to stopped means only one caller cancels the
            // monitor's job; the job reference is then dropped.
            if (cameraPresenceMonitor.running.compareAndSet(true, false)) {
                Cancellable3 cancellable = cameraPresenceMonitor.job;
                if (cancellable != null) {
                    cancellable.cancel(null);
                }
                cameraPresenceMonitor.job = null;
            }
            // A present camera holder has its device holder closed and is marked released under
            // its lock. Releasing the same holder twice throws IllegalStateException.
            if (state.registry.isPresent()) {
                CameraHolder cameraHolder = (CameraHolder) state.registry.getValue();
                synchronized (cameraHolder.lock) {
                    if (cameraHolder.released) {
                        throw new IllegalStateException("Check failed.");
                    }
                    CameraDeviceHolder holder = (CameraDeviceHolder) cameraHolder.registry.ref.get();
                    holder.close();
                    cameraHolder.released = true;
                }
            }
        }
        // Runs only when the request has a handler thread. A ShutdownAwareExecutor is shut down
        // under its lock if it is still running, and then the thread quits.
        if (request.handlerThread != null) {
            Executor executor = request.executor;
            if (executor instanceof ShutdownAwareExecutor) {
                ShutdownAwareExecutor shutdownAwareExecutor = (ShutdownAwareExecutor) executor;
                Object lock;
                lock = shutdownAwareExecutor.lock;
                synchronized (lock) {
                    if (!shutdownAwareExecutor.service.isShutdown()) {
                        shutdownAwareExecutor.service.shutdown();
                    }
                }
            }
            request.handlerThread.quit();
        }
        // The completion is signalled with null on every call, so a repeated shutdown still
        // completes its waiter.
        completion.complete(null);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Rebuilds an AbtExperimentInfo from the payload and hands it to FirebaseABTesting
                // as a one-item list.
                AbtIntegrationHelper abtIntegrationHelper = (AbtIntegrationHelper) this.first;
                ExperimentPayloadProto.ExperimentPayload experimentPayload = (ExperimentPayloadProto.ExperimentPayload) this.second;
                abtIntegrationHelper.getClass();
                try {
                    if (false) {
                        throw (AbtException) null;
                    }
                    experimentPayload.toString();
                    FirebaseABTesting firebaseABTesting = abtIntegrationHelper.else_;
                    Object originService = AbtExperimentInfo.continue_;
                    String firstText = experimentPayload.d();
                    String secondText = experimentPayload.i();
                    String thirdText = experimentPayload.g();
                    long dateMillis = experimentPayload.e();
                    Date date = new Date(dateMillis);
                    long firstNumber = experimentPayload.h();
                    long secondNumber = experimentPayload.f();
                    // Three payload strings, a Date built from one long, and two more longs fill
                    // the info in that order.
                    AbtExperimentInfo abtExperimentInfo = new AbtExperimentInfo(firstText, secondText, thirdText, date, firstNumber, secondNumber);
                    firebaseABTesting.instanceof_();
                    AbtExperimentInfo.instanceof_(abtExperimentInfo.default_());
                    ArrayList arrayList = new ArrayList();
                    // The triggerEvent key is removed from the map before conversion, so the
                    // submitted entry carries no trigger event.
                    HashMap<String, String> infoMap = abtExperimentInfo.default_();
                    infoMap.remove("triggerEvent");
                    arrayList.add(AbtExperimentInfo.else_(infoMap));
                    firebaseABTesting.else_(arrayList);
                    return;
                } catch (AbtException exception) {
                    exception.getMessage();
                    return;
                }
            case 1:
                ((CaptureStage) this.second).process((Factory) this.first);
                return;
            case 2:
                ReleasableTask releasableTask = (ReleasableTask) this.first;
                Runnable runnable = (Runnable) this.second;
                try {
                    // The task is released in finally, so a runnable that throws still releases
                    // it.
                    runnable.run();
                    return;
                } finally {
                    releasableTask.release();
                }
            case 3:
                GeneratedMessageLite.Builder builder = (TraceMetric.Builder) this.second;
                Timer timer = AppStartTrace.P;
                ((AppStartTrace) this.first).e.default_((TraceMetric) builder.this_(), ApplicationProcessState.FOREGROUND_BACKGROUND);
                return;
            case 4:
                ((CameraCallbackOwner) this.first).callback.onCaptureSequenceAborted((CameraCaptureSession) this.second, -1);
                return;
            case 5:
                StatusSource statusSource = (DefaultStatusSource) this.first;
                ActionDispatcher2 actionDispatcher2 = (ActionDispatcher2) this.second;
                // The state is fetched from the source when the runnable runs, then the dispatcher
                // is applied to it.
                statusSource.getState().apply(actionDispatcher2);
                return;
            case 6:
                EntryStore entryStore = (EntryStore) this.first;
                Set set = (Set) this.second;
                EntryRegistry registry = entryStore.registry;
                // getClass() on a null set throws NullPointerException before the lock is taken.
                set.getClass();
                RuntimeChecks.verify();
                // Drop every stored key whose id matches one of the removed keys.
                synchronized (registry.lock) {
                    // Example: stored keys with ids A, A and B and one removed key with id A leave
                    // only the B key. A removed id with no match changes nothing.
                    for (EntryKey removedKey : (Set<EntryKey>) set) {
                        Iterable keys = ((HashMap) registry.entries).keySet();
                        // Matches are collected before removal because changing the HashMap while
                        // iterating its key set would throw ConcurrentModificationException.
                        ArrayList matches = new ArrayList<>();
                        for (Object candidate : keys) {
                            if (((EntryKey) candidate).id.equals(removedKey.id)) {
                                matches.add(candidate);
                            }
                        }
                        int matchCount = matches.size();
                        int matchIndex = 0;
                        while (matchIndex < matchCount) {
                            Object match = matches.get(matchIndex);
                            matchIndex++;
                            EntryKey matchKey = (EntryKey) match;
                            ((HashMap) registry.entries).remove(matchKey);
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            case 7:
                CameraConfig2 cameraConfig2 = (CameraConfig2) this.first;
                ResultCallback7 resultCallback7 = (ResultCallback7) this.second;
                // Adds the callback to the camera's listener registry.
                cameraConfig2.getCallbackRegistry().getListeners().register(resultCallback7);
                return;
            case 8:
                CallbackHolder callbackHolder = (CallbackHolder) this.first;
                CameraConfig2 removedCamera = (CameraConfig2) this.second;
                synchronized (callbackHolder.lock) {
                    callbackHolder.cameras.remove(removedCamera);
                    // Only when the last camera is removed is the resolver's callback cleared and
                    // are both the resolver and the owner released.
                    if (callbackHolder.cameras.isEmpty()) {
                        callbackHolder.resolver.getClass();
                        callbackHolder.resolver.setCallback(null);
                        callbackHolder.resolver = null;
                        callbackHolder.owner = null;
                    }
                }
                return;
            case 9:
                ((Consumer2) this.first).accept((ResultItem) this.second);
                return;
            case 10:
                cleanup();
                return;
            case 11:
                ((SessionEventListener) this.first).onCommit((StreamRequest) this.second);
                return;
            case 12:
                List list = (List) this.first;
                ObservableState observableState = (ObservableState) this.second;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    BindingPair bindingPair = (BindingPair) it.next();
                    Object current = observableState.currentValue;
                    BaseConstraintController constraintController = bindingPair.binding;
                    // Each pair gets Available with its controller's index if the controller
                    // accepts the current value, else NetworkResults.EMPTY. The current value is
                    // reread for each pair.
                    NetworkResult networkResult = constraintController.accepts(current) ? new Available(constraintController.getIndex()) : NetworkResults.EMPTY;
                    HandlerJob handlerJob = bindingPair.resultHandler;
                    handlerJob.getClass();
                    handlerJob.complete(networkResult);
                }
                return;
            case 13:
                // Cases 13 to 20 route into a ResultCallback8: a ResultHolder2 goes to onSuccess,
                // and a MutableValue's contents or an exception goes to onValue.
                ResultSource resultSource = (ResultSource) this.first;
                ResultHolder2 resultHolder2 = (ResultHolder2) this.second;
                ((ResultCallback8) resultSource.getCallback()).onSuccess(resultHolder2);
                return;
            case 14:
                ResultSource resultSource2 = (ResultSource) this.first;
                MutableValue mutableValue = (MutableValue) this.second;
                ((ResultCallback8) resultSource2.getCallback()).onValue(mutableValue.value);
                return;
            case 15:
                ((ResultCallback8) ((ResultSource) this.first).getCallback()).onValue((CredentialException) this.second);
                return;
            case 16:
                // Here the callback object itself is cast to ResultCallback8, instead of being
                // fetched from a source.
                CredentialCallback credentialCallback = (CredentialCallback) this.first;
                Object value = this.second;
                ((ResultCallback8) credentialCallback).onValue(value);
                return;
            case 17:
                PendingResultSource pendingResultSource = (PendingResultSource) this.first;
                MutableValue mutableValue2 = (MutableValue) this.second;
                ((ResultCallback8) pendingResultSource.getCallback()).onValue(mutableValue2.value);
                return;
            case 18:
                ((ResultCallback8) ((PendingResultSource) this.first).getCallback()).onSuccess((ResultHolder2) this.second);
                return;
            case 19:
                ((ResultCallback8) ((PendingResultSource) this.first).getCallback()).onValue((GetCredentialException2) this.second);
                return;
            case 20:
                ((ResultCallback8) ((PendingResultSource) this.first).getCallback()).onValue((CredentialException) this.second);
                return;
            case 21:
                CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o((CredentialCallback) this.first, (MutableValue) this.second);
                return;
            case 22:
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I((CredentialCallback) this.first, (Exception) this.second);
                return;
            case 23:
                SurfaceManager surfaceManager = (SurfaceManager) this.first;
                SurfaceOutput surfaceOutput = (SurfaceOutput) this.second;
                // The output's surface comes with a SurfaceRelease callback on the manager's
                // executor. It becomes the consumer's render target and is recorded per output for
                // later lookup.
                Surface surface = surfaceOutput.getSurface(surfaceManager.executor, new SurfaceRelease(surfaceManager, 1, surfaceOutput));
                surfaceManager.surfaceConsumer.setSurface(surface);
                surfaceManager.surfaceMap.put(surfaceOutput, surface);
                return;
            case 24:
                SurfaceManager surfaceManager2 = (SurfaceManager) this.first;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
                // The counter is raised before the new surface is handed out.
                surfaceManager2.counter++;
                TextureConsumer textureConsumer = surfaceManager2.surfaceConsumer;
                // The consumer's EGL context must be current before a SurfaceTexture is bound to
                // its texture id.
                GlUtil.ensureCurrent(textureConsumer.eglCore, true);
                GlUtil.checkGlError(textureConsumer.eglSurface);
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureConsumer.textureId);
                Size size = surfaceRequest.resolution;
                // The buffers match the requested resolution; for example, 1280x720 gives buffers
                // of 1280 by 720.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface2 = new Surface(surfaceTexture);
                GlExecutor glExecutor = surfaceManager2.executor;
                surfaceRequest.addTransformationListener(glExecutor, new TransformationListener(surfaceManager2, 9, surfaceRequest));
                // Both transformation updates and the final release run on the GL executor. The
                // releaser receives the texture and surface it must free.
                surfaceRequest.provideSurface(surface2, glExecutor, new SurfaceReleaser2(surfaceManager2, surfaceRequest, surfaceTexture, surface2));
                // Frame callbacks are attached last, after the surface has been given to the
                // request, and are delivered on the manager's handler.
                surfaceTexture.setOnFrameAvailableListener(surfaceManager2, surfaceManager2.handler);
                return;
            case 25:
                DeviceCacheManager deviceCacheManager = (DeviceCacheManager) this.first;
                Context context = (Context) this.second;
                AndroidLogger logger = DeviceCacheManager.default_;
                // Preferences are opened in private mode (0) only while the field is unset and a
                // context is given; otherwise the case does nothing.
                if (deviceCacheManager.else_ == null && context != null) {
                    deviceCacheManager.else_ = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            case 26:
                DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) this.first;
                SurfaceRequest surfaceRequest2 = (SurfaceRequest) this.second;
                dualSurfaceProcessor.pendingFrames++;
                DualGlRenderer dualGlRenderer = dualSurfaceProcessor.renderer;
                boolean strictMode = surfaceRequest2.strictMode;
                Size resolution = surfaceRequest2.resolution;
                GlUtil.ensureCurrent(dualGlRenderer.eglCore, true);
                GlUtil.checkGlError(dualGlRenderer.eglSurface);
                // strictMode selects the front texture and stores the result as surfaceB.
                // Otherwise the back texture is used and stored as surfaceA.
                int textureId = strictMode ? dualGlRenderer.frontTextureId : dualGlRenderer.backTextureId;
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureId);
                surfaceTexture2.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                Surface surface3 = new Surface(surfaceTexture2);
                surfaceRequest2.provideSurface(surface3, dualSurfaceProcessor.executor, new SurfaceReleaser(dualSurfaceProcessor, surfaceTexture2, surface3));
                // Only the surfaceA texture gets a frame listener. A strict-mode texture is stored
                // without one.
                if (strictMode) {
                    dualSurfaceProcessor.surfaceB = surfaceTexture2;
                    return;
                }
                dualSurfaceProcessor.surfaceA = surfaceTexture2;
                surfaceTexture2.setOnFrameAvailableListener(dualSurfaceProcessor, dualSurfaceProcessor.handler);
                return;
            case 27:
                DualSurfaceProcessor dualSurfaceProcessor2 = (DualSurfaceProcessor) this.first;
                SurfaceOutput surfaceOutput2 = (SurfaceOutput) this.second;
                // Works like kind 23, but the surface feeds the dual renderer and its release
                // callback uses kind 2.
                Surface surface4 = surfaceOutput2.getSurface(dualSurfaceProcessor2.executor, new SurfaceRelease(dualSurfaceProcessor2, 2, surfaceOutput2));
                dualSurfaceProcessor2.renderer.setSurface(surface4);
                dualSurfaceProcessor2.surfaceMap.put(surfaceOutput2, surface4);
                return;
            case 28:
                Map.Entry entry = (Map.Entry) this.first;
                Event event = (Event) this.second;
                ((EventHandler) entry.getKey()).handle(event);
                return;
            default:
                ((Continuation3) this.first).invoke((CoroutineContextElement) this.second, Unit.INSTANCE);
                return;
        }
    }
}
