/*
 * Hosts nineteen unrelated coroutine bodies in one suspend-lambda class, picked by blockId: ids 0
 * to 17 have their own branches and 18 takes the default. invoke builds a fresh instance through
 * create, bound to the receiver and continuation, and runs its invokeSuspend with Unit. create
 * keeps the id and either carries over the captured target or, for blocks 5, 6, 7, 9, 12, 13 and
 * 14, stores the receiver itself as target. The bodies push updates, close camera sessions, query
 * camera ids and info, set capture modes, prune cached files and forward errors, and any throwable
 * escaping a body is rethrown unchanged.
 */
package app.core;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sun.misc.Unsafe;

public final class CameraSuspendLambda extends SuspendLambda implements Function2 {
    /**
     * Selects the body in invoke, create and invokeSuspend; the three switches must stay in step,
     * since create casts target and arg to the types that body expects.
     */
    public final int blockId;
    /**
     * The first captured value, or the coroutine receiver for the blocks that take one; not final
     * because create assigns it after construction.
     */
    public Object target;
    /**
     * The second captured value, cast per block; for receiver-taking blocks it is the only
     * captured value.
     */
    public final Object arg;

    public CameraSuspendLambda(Object target, Object arg, Continuation continuation, int blockId) {
        super(2, continuation);
        this.blockId = blockId;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Leaves target null; create sets it to the receiver straight after this call.
     */
    public CameraSuspendLambda(Object arg, Continuation continuation, int blockId) {
        super(2, continuation);
        this.blockId = blockId;
        this.arg = arg;
    }

    /**
     * Same result as the first constructor with the continuation first; create uses this form for
     * blocks 15 and 16.
     */
    public CameraSuspendLambda(Continuation continuation, Object target, Object arg, int blockId) {
        super(2, continuation);
        this.blockId = blockId;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        // Each branch creates a new instance for this receiver and continuation and runs its body
        // with Unit as the resume value; branches differ only in the receiver cast, which throws
        // ClassCastException if the caller passes another type.
        switch (this.blockId) {
            case 0:
                return ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((CameraSuspendLambda) create((Container) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9: {
                ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                throw null;
            }
            case 10:
                return ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
                // No cast here: block 12 accepts any value, which becomes the first element handed
                // to the bridge consumer.
                return ((CameraSuspendLambda) create(receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((CameraSuspendLambda) create((KeyedValues) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CameraSuspendLambda) create((CoroutineScope) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies blockId and arg into the new instance; the casts also check that the values fit
        // the chosen body.
        int blockId = this.blockId;
        Object arg = this.arg;
        switch (blockId) {
            case 0:
                return new CameraSuspendLambda((Store) this.target, (Update) arg, continuation, 0);
            case 1:
                return new CameraSuspendLambda((SubscriberList) this.target, (Update) arg, continuation, 1);
            case 2:
                return new CameraSuspendLambda((CameraSession) this.target, (Session) arg, continuation, 2);
            case 3:
                return new CameraSuspendLambda((String) this.target, (ValueHolder) arg, continuation, 3);
            case 4:
                return new CameraSuspendLambda((LifecycleOwnerRef) this.target, (String) arg, continuation, 4);
            case 5: {
                // Receiver-taking blocks read their scope or input from target, so the freshly
                // supplied value replaces the old target.
                CameraSuspendLambda cameraSuspendLambda = new CameraSuspendLambda((Container) arg, continuation, 5);
                cameraSuspendLambda.target = value;
                return cameraSuspendLambda;
            }
            case 6: {
                CameraSuspendLambda cameraSuspendLambda2 = new CameraSuspendLambda((com.google.firebase.sessions.api.com3) arg, continuation, 6);
                cameraSuspendLambda2.target = value;
                return cameraSuspendLambda2;
            }
            case 7: {
                CameraSuspendLambda cameraSuspendLambda3 = new CameraSuspendLambda((LifecycleScope) arg, continuation, 7);
                cameraSuspendLambda3.target = value;
                return cameraSuspendLambda3;
            }
            case 8:
                return new CameraSuspendLambda((AppOpenAdManager) this.target, (List) arg, continuation, 8);
            case 9: {
                CameraSuspendLambda cameraSuspendLambda4 = new CameraSuspendLambda((BlockingTask) arg, continuation, 9);
                cameraSuspendLambda4.target = value;
                return cameraSuspendLambda4;
            }
            case 10:
                return new CameraSuspendLambda((EncryptedFileManager) this.target, (List) arg, continuation, 10);
            case 11:
                return new CameraSuspendLambda((CameraPresenceMonitor) this.target, (ResultCallback) arg, continuation, 11);
            case 12: {
                CameraSuspendLambda cameraSuspendLambda5 = new CameraSuspendLambda((Bridge) arg, continuation, 12);
                cameraSuspendLambda5.target = value;
                return cameraSuspendLambda5;
            }
            case 13: {
                CameraSuspendLambda cameraSuspendLambda6 = new CameraSuspendLambda((Function2) arg, continuation, 13);
                cameraSuspendLambda6.target = value;
                return cameraSuspendLambda6;
            }
            case 14: {
                CameraSuspendLambda cameraSuspendLambda7 = new CameraSuspendLambda((Set) arg, continuation, 14);
                cameraSuspendLambda7.target = value;
                return cameraSuspendLambda7;
            }
            case 15:
                return new CameraSuspendLambda(continuation, (Set) this.target, (CaptureSettingsController) arg, 15);
            case 16:
                return new CameraSuspendLambda(continuation, (CaptureSettingsController) this.target, (SessionEvent) arg, 16);
            case 17:
                return new CameraSuspendLambda((ErrorForwarder) this.target, (Throwable) arg, continuation, 17);
            default:
                // Any id without its own case comes out as 18, which invokeSuspend handles in its
                // default branch.
                return new CameraSuspendLambda((ConfigRequest) this.target, (CodedException) arg, continuation, 18);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            switch (this.blockId) {
                // Block 0 hands the update's value to one store.
                case 0: {
                    // Each body first passes the resume value to ResultKt.throwIfFailed, so a
                    // failed resume is surfaced before any work.
                    ResultKt.throwIfFailed(obj);
                    ((Store) this.target).setValue(((Update) this.arg).value);
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultKt.throwIfFailed(obj);
                    // Block 1 hands the same update value to every subscriber, in iteration order.
                    Iterator it = ((SubscriberList) this.target).subscribers.iterator();
                    while (it.hasNext()) {
                        ((Subscriber) it.next()).setValue(((Update) this.arg).value);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ResultKt.throwIfFailed(obj);
                    CameraSession cameraSession = (CameraSession) this.target;
                    // Block 2 accepts either side being null, and closes the camera session before
                    // releasing the session object.
                    if (cameraSession != null) {
                        cameraSession.close();
                    }
                    Session session = (Session) this.arg;
                    if (session != null) {
                        session.release(null);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ResultKt.throwIfFailed(obj);
                    String str = (String) this.target;
                    // Block 3 builds camera info for the camera id held in target, with one entry
                    // per provider that can describe it.
                    CameraSuspendLambdaHelper.checkCameraId(str);
                    ValueHolder valueHolder = (ValueHolder) this.arg;
                    EventRegistry eventRegistry = valueHolder.registry;
                    Object infoList = null;
                    try {
                        // Reading the providers may throw; any failure lands in the catch below
                        // and the partial list is discarded.
                        CameraProviders providers = (CameraProviders) valueHolder.providers.getValue();
                        ArrayList list = new ArrayList<>();
                        CameraProvider primary = providers.primary;
                        if (primary != null) {
                            list.add(new CameraInfoEntry(primary.source, str));
                        }
                        CameraProvider secondary = providers.secondary;
                        if (secondary != null) {
                            // A secondary provider that cannot describe the camera is skipped, and
                            // the primary entry, if present, is still returned.
                            try {
                                list.add(new CameraInfoEntry(secondary.source, str));
                            } catch (UnsupportedOperationException e) {
                                // the secondary provider is optional
                            }
                        }
                        infoList = new CameraInfoList(list);
                    } catch (Exception e) {
                        // Maps CameraAccessException.getReason() to an event code reported with
                        // flag true: reason 1 gives 3, 2 gives 6, 3 gives 0, 4 gives 1, 5 keeps
                        // the initial 2, and any other reason gives 11.
                        if (e instanceof CameraAccessException) {
                            e.getMessage();
                            CameraAccessException cameraAccessException = (CameraAccessException) e;
                            int reason = cameraAccessException.getReason();
                            int i2 = 2;
                            if (reason != 1) {
                                if (reason != 2) {
                                    if (reason != 3) {
                                        if (reason != 4) {
                                            if (reason != 5) {
                                                cameraAccessException.toString();
                                                i2 = 11;
                                            }
                                        } else {
                                            i2 = 1;
                                        }
                                    } else {
                                        i2 = 0;
                                    }
                                } else {
                                    i2 = 6;
                                }
                            } else {
                                i2 = 3;
                            }
                            eventRegistry.dispatchEvent(str, i2, true);
                        } else if (!(e instanceof IllegalArgumentException) && !(e instanceof SecurityException)
                                && !(e instanceof UnsupportedOperationException)
                                && !(e instanceof NullPointerException)) {
                            // IllegalStateException is absorbed with no event; any other unlisted
                            // exception propagates out of the block.
                            if (!(e instanceof IllegalStateException)) {
                                throw e;
                            }
                        } else {
                            e.getMessage();
                            // Argument, security, unsupported-operation and null-pointer failures
                            // share event code 9 with flag false.
                            eventRegistry.dispatchEvent(str, 9, false);
                        }
                    }
                    // Null whenever the catch ran, so callers must treat null as no camera info.
                    return infoList;
                }
                case 4: {
                    ResultKt.throwIfFailed(obj);
                    // Block 4 resolves the string in arg through the owner reference and returns
                    // that result directly.
                    return ((LifecycleOwnerRef) this.target).resolve((String) this.arg);
                }
                case 5: {
                    ResultKt.throwIfFailed(obj);
                    Container container = (Container) this.target;
                    // Block 5 is true only when the receiver is a RankedContainer whose rank is at
                    // or below the captured container's rank; e.g. ranks 2 against 3 give true, 4
                    // against 3 give false.
                    return container instanceof RankedContainer && container.rank <= ((Container) this.arg).rank;
                }
                case 6: {
                    // Block 6 runs arg's else_() as a blocking call that the scope's Job can
                    // interrupt.
                    CoroutineScope coroutineScope = (CoroutineScope) this.target;
                    ResultKt.throwIfFailed(obj);
                    CoroutineContext coroutineContext = coroutineScope.getContext();
                    com.google.firebase.sessions.api.com3 com3Var = (com.google.firebase.sessions.api.com3) this.arg;
                    try {
                        InterruptibleCall interruptibleCall = new InterruptibleCall();
                        JobHandle job = (JobHandle) coroutineContext.get(ContextKeys.JOB);
                        // The call is tied to the scope's Job, so without one the block throws
                        // IllegalStateException instead of running.
                        if (job == null) {
                            throw new IllegalStateException(("Current context doesn't contain Job in it: " + coroutineContext).toString());
                        }
                        // Registers the call as a completion handler on the Job and keeps the
                        // returned handle on the call.
                        interruptibleCall.handle = JobCompletion.invokeOnCompletion(job, true, interruptibleCall);
                        while (true) {
                            Unsafe unsafe = UnsafeAccess.UNSAFE;
                            long stateOffset = InterruptibleCall.stateOffset;
                            // Reads the call's state with volatile semantics: for 0 the
                            // compare-and-swap must still see 0 or the loop rereads, 2 and 3 let
                            // the call proceed, and any other value ends in throwIllegalState.
                            int intVolatile = unsafe.getIntVolatile(interruptibleCall, stateOffset);
                            if (intVolatile != 0) {
                                if (intVolatile != 2 && intVolatile != 3) {
                                    InterruptibleCall.throwIllegalState(intVolatile);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(interruptibleCall, stateOffset, intVolatile, 0)) {
                                continue;
                            }
                            try {
                                return com3Var.else_();
                            } finally {
                                // release runs in finally, whether else_() returns or throws.
                                interruptibleCall.release();
                            }
                        }
                    } catch (Exception e2) {
                        if (!(e2 instanceof InterruptedException)) {
                            throw e2;
                        }
                        // An InterruptedException becomes a CancellationException carrying it as
                        // cause; other exceptions pass through unchanged.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e2);
                    }
                }
                case 7: {
                    ResultKt.throwIfFailed(obj);
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.target;
                    LifecycleScope lifecycleScope = (LifecycleScope) this.arg;
                    LifecycleRegistry lifecycle = lifecycleScope.lifecycle;
                    // Block 7: when the registry's state compares at or above INITIALIZED the
                    // scope object is handed to the lifecycle, otherwise the receiving scope's
                    // Job, if any, is cancelled.
                    if (lifecycle.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                        lifecycle.handleEvent(lifecycleScope);
                    } else {
                        JobHandle job2 = (JobHandle) coroutineScope2.getContext().get(ContextKeys.JOB);
                        if (job2 != null) {
                            job2.cancel(null);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    ResultKt.throwIfFailed(obj);
                    Iterable items = (List) this.arg;
                    // Block 8 adds each item's option to one builder and reports whether the built
                    // spec's range has an upper bound above 30; e.g. an upper bound of 30 gives
                    // false, 60 gives true.
                    ConfigBuilder configBuilder = new ConfigBuilder();
                    for (ConfigItem item : (Iterable<ConfigItem>) items) {
                        configBuilder.add(item.option);
                    }
                    return ((Number) configBuilder.build().spec.getRange().getUpper()).intValue() > 30;
                }
                case 9: {
                    ResultKt.throwIfFailed(obj);
                    CoroutineScope coroutineScope3 = (CoroutineScope) this.target;
                    throw null;
                }
                case 10: {
                    ResultKt.throwIfFailed(obj);
                    // Block 10 deletes files in the cache directory that no listed entry maps to,
                    // logging decoded messages before and after.
                    LogSink logSink = Logs.DEFAULT;
                    String[] table = AppStrings.TABLE;
                    logSink.log(StringDecoder.decode(-56733078506416L, table));
                    EncryptedFileManager encryptedFileManager = (EncryptedFileManager) this.target;
                    // File.list returns null when cacheDir cannot be listed as a directory, and
                    // then nothing is removed or deleted.
                    String[] list = encryptedFileManager.cacheDir.list();
                    LinkedHashSet set = null;
                    if (list != null) {
                        // The LinkedHashSet keeps listing order, so the logged names appear as the
                        // directory returned them.
                        set = new LinkedHashSet<>(CollectionSizes.mapCapacity(list.length));
                        ArrayCollections.toCollection(list, set);
                    }
                    logSink.log(new StringBuilder(StringDecoder.decode(-56651474127792L, table)).append(set).toString());
                    if (set != null && !set.isEmpty()) {
                        Iterator it2 = ((List) this.arg).iterator();
                        while (it2.hasNext()) {
                            // Each listed entry's file name is struck from the set, leaving only
                            // names with no entry; e.g. a cache holding a, b and c with entries
                            // for a and c leaves b.
                            set.remove(encryptedFileManager.getFileFor((FileEntry) it2.next()).getName());
                        }
                        Logs.DEFAULT.log(new StringBuilder(StringDecoder.decode(-56818977852336L, table)).append(set).toString());
                        for (String name : (LinkedHashSet<String>) set) {
                            // The boolean from delete is not checked, so a file that cannot be
                            // removed stays without any report.
                            new File(encryptedFileManager.cacheDir, name).delete();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    // Block 11 lists the camera ids known to the camera manager, turns each into a
                    // CameraIdentifier and reports the list.
                    ResultCallback callback = (ResultCallback) this.arg;
                    CameraPresenceMonitor cameraPresenceMonitor = (CameraPresenceMonitor) this.target;
                    ResultKt.throwIfFailed(obj);
                    try {
                        String[] cameraIdList = cameraPresenceMonitor.cameraManager.getCameraIdList();
                        ArrayList arrayList = new ArrayList<>();
                        for (String str2 : cameraIdList) {
                            CameraIdentifier identifier = null;
                            try {
                                // An id the identifier factory rejects is left out instead of
                                // failing the whole list.
                                identifier = CameraIdentifiers.create(str2, null, null);
                            } catch (IllegalArgumentException unused) {
                                // ids that cannot be parsed are skipped
                            }
                            if (identifier != null) {
                                arrayList.add(identifier);
                            }
                        }
                        arrayList.toString();
                        // The monitor's state is updated before the callback runs, so the callback
                        // sees the monitor already holding the new list.
                        cameraPresenceMonitor.updateState(arrayList, null);
                        callback.onResult(arrayList);
                    } catch (Exception e3) {
                        // On any failure the monitor gets a null list with the exception, and the
                        // same exception goes to onError.
                        cameraPresenceMonitor.updateState(null, e3);
                        callback.onError(e3);
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    ResultKt.throwIfFailed(obj);
                    Object first = this.target;
                    Bridge bridge = (Bridge) this.arg;
                    // Block 12: the receiver becomes the first element, every value the producer
                    // yields until NoValue is appended behind it, and the whole deque goes to the
                    // consumer in one call.
                    kotlin.collections.ArrayDeque arrayDequeHolder = (kotlin.collections.ArrayDeque) bridge.buffer;
                    arrayDequeHolder.addLast(first);
                    Producer producer = (Producer) bridge.source;
                    for (Object next = producer.poll(); !(next instanceof NoValue); next = producer.poll()) {
                        // Each polled value is checked before it is queued.
                        ChannelResults.checkValue(next);
                        arrayDequeHolder.addLast(next);
                    }
                    Objects.toString(arrayDequeHolder);
                    ((Function1) bridge.consumer).invoke(arrayDequeHolder);
                    return Unit.INSTANCE;
                }
                case 13: {
                    ResultKt.throwIfFailed(obj);
                    // Block 13 takes the context element under coM5.throws_ from the receiving
                    // scope and starts a Pipeline around arg on the global scope, undispatched so
                    // it begins on the current thread.
                    CoroutineContext.Element element = ((CoroutineScope) this.target).getContext().get(kotlin.coroutines.coM5.throws_);
                    kotlin.coroutines.coM5 contextElement = (kotlin.coroutines.coM5) element;
                    RepeatingRequestJob repeatingRequestJob = new RepeatingRequestJob();
                    CoreHelpers.startDeferred(Scopes.GLOBAL, contextElement, CoroutineStart.UNDISPATCHED, new Pipeline(repeatingRequestJob, (Function2) this.arg, null, 18));
                    Object value;
                    // The wait runs as a blocking await: an InterruptedException repeats the loop,
                    // any other exception propagates, and a finished wait returns its value; if
                    // the job is already done, its stored result is returned instead.
                    while (!repeatingRequestJob.isDone()) {
                        try {
                            value = Blocking.runBlocking(contextElement, new AwaitBlock(repeatingRequestJob, null, 1));
                        } catch (Exception e) {
                            // an interrupted wait is retried
                            if (e instanceof InterruptedException) {
                                continue;
                            }
                            throw e;
                        }
                        return value;
                    }
                    value = repeatingRequestJob.getResult();
                    return value;
                }
                case 14: {
                    ResultKt.throwIfFailed(obj);
                    // Block 14 collects the string values of the receiver's keys, then checks the
                    // captured set against them.
                    Iterable iterable = ((KeyedValues) this.target).asMap().keySet();
                    ArrayList arrayList2 = new ArrayList<>(IterableSizes.sizeOrDefault(iterable, 10));
                    for (StringToken token : (Iterable<StringToken>) iterable) {
                        arrayList2.add(token.value);
                    }
                    Set set2 = (Set) this.arg;
                    boolean z = false;
                    // Returns true when the set is the shared EmptySet instance or holds some name
                    // missing from the keys, and false when every name is present or the set is
                    // another empty set; e.g. keys a and b with set {a, c} give true, with {a}
                    // give false.
                    if (set2 != EmptySet.INSTANCE) {
                        if (!set2.isEmpty()) {
                            Iterator it3 = set2.iterator();
                            do {
                                if (!it3.hasNext()) {
                                    return z;
                                }
                            } while (arrayList2.contains((String) it3.next()));
                            z = true;
                        }
                    } else {
                        z = true;
                    }
                    return z;
                }
                case 15: {
                    ResultKt.throwIfFailed(obj);
                    // Block 15, for a non-empty config set, derives a capture mode and stores it
                    // on the controller.
                    if (!((Set) this.target).isEmpty()) {
                        Set configs = (Set) this.target;
                        ConfigRequest configRequest = new ConfigRequest(configs, true);
                        ResolvedConfig resolved;
                        // The resolved config is read only when the builder reports it resolvable;
                        // otherwise the mode falls back to 1.
                        if (((ConfigBuilder) configRequest.builder.getValue()).isResolvable()) {
                            resolved = (ResolvedConfig) configRequest.resolved.getValue();
                        } else {
                            resolved = null;
                        }
                        int intValue;
                        if (resolved != null) {
                            int count = resolved.spec.count;
                            // A count of -1 also maps to 1; e.g. count 3 gives mode 3.
                            intValue = count != -1 ? count : 1;
                        } else {
                            intValue = 1;
                        }
                        boolean changed = false;
                        CaptureSettingsController controller;
                        // Compare and set happen under the controller's lock, while applySettings
                        // runs outside it and only when the mode changed, so a repeated equal
                        // value does nothing.
                        synchronized (((CaptureSettingsController) this.arg).lock) {
                            controller = (CaptureSettingsController) this.arg;
                            if (controller.captureMode != intValue) {
                                controller.captureMode = intValue;
                                changed = true;
                            }
                        }
                        if (changed) {
                            controller.applySettings();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    ResultKt.throwIfFailed(obj);
                    // Block 16 builds AE, AF and AWB modes for the session event in arg and
                    // submits them to the controller's session.
                    CaptureSettingsController controller2 = (CaptureSettingsController) this.target;
                    long j = ((SessionEvent) this.arg).sessionId;
                    Integer one = 1;
                    RepeatingSession session = controller2.session;
                    if (session == null) {
                        // With no session the block reports an error and submits nothing.
                        controller2.reportError(new CameraStateException("Camera is not active."));
                    } else {
                        boolean current;
                        synchronized (controller2.lock) {
                            // An event for a session other than the active one is dropped, so it
                            // cannot override the current session's settings.
                            current = j == controller2.activeSessionId;
                        }
                        if (current) {
                            int flashMode;
                            int captureMode;
                            boolean lowLightBoost;
                            Integer aeModeOverride;
                            // All four settings are read in one locked section, so the request is
                            // built from one consistent snapshot.
                            synchronized (controller2.lock) {
                                flashMode = controller2.flashMode;
                                captureMode = controller2.captureMode;
                                lowLightBoost = controller2.lowLightBoost;
                                aeModeOverride = controller2.aeModeOverride;
                            }
                            int aeMode = controller2.resolveAeMode(flashMode, lowLightBoost, aeModeOverride);
                            int preferredAfMode = 3;
                            // preferredAfMode stays 3 (continuous video) only when captureMode is
                            // 3; every other mode, including 1, gives 4 (continuous picture).
                            if (captureMode == 1 || captureMode != 3) {
                                preferredAfMode = 4;
                            }
                            CaptureRequest.Key key = CaptureRequest.CONTROL_AE_MODE;
                            // The AE mode from resolveAeMode goes through supportedAeMode with the
                            // device characteristics before it enters the request.
                            Integer supportedAeMode = CaptureModeSupport.supportedAeMode(controller2.device.characteristics, aeMode);
                            Pair pair = new Pair<>(key, supportedAeMode);
                            CaptureRequest.Key key2 = CaptureRequest.CONTROL_AF_MODE;
                            CameraCharacteristicsSource characteristics = controller2.device.characteristics;
                            int afMode = 4;
                            // AF fallback order is the preferred mode if the device lists it, else
                            // 4, else 1, else 0; e.g. a device listing only 0 and 1 gets 1.
                            if (CaptureModeSupport.availableAfModes(characteristics).contains(preferredAfMode)) {
                                afMode = preferredAfMode;
                            } else if (!CaptureModeSupport.availableAfModes(characteristics).contains(4)) {
                                afMode = CaptureModeSupport.availableAfModes(characteristics).contains(one) ? 1 : 0;
                            }
                            Integer afModeValue = afMode;
                            Pair pair2 = new Pair<>(key2, afModeValue);
                            CaptureRequest.Key key3 = CaptureRequest.CONTROL_AWB_MODE;
                            CameraCharacteristicsSource characteristics2 = controller2.device.characteristics;
                            CameraCharacteristics.Key key4 = CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES;
                            Object fallback = new int[]{0};
                            CameraCharacteristicsReader reader = (CameraCharacteristicsReader) characteristics2;
                            // A device that reports no AWB modes is treated as listing only 0.
                            Object modes = reader.get(key4);
                            int[] iArr = (int[]) (modes != null ? modes : fallback);
                            int awbMode = 0;
                            // AWB is 1 (auto) when the available modes include 1, otherwise 0.
                            if (!new IntArrayList(iArr).contains(one)) {
                                Object fallback2 = new int[]{0};
                                Object modes2 = reader.get(key4);
                                int[] iArr2 = (int[]) (modes2 != null ? modes2 : fallback2);
                                if (new IntArrayList(iArr2).contains(one)) {
                                    awbMode = 1;
                                }
                            } else {
                                awbMode = 1;
                            }
                            Pair[] pairs = new Pair[3];
                            pairs[0] = pair;
                            pairs[1] = pair2;
                            Integer awbModeValue = awbMode;
                            pairs[2] = new Pair<>(key3, awbModeValue);
                            Map map = MapBuilder.mapOf(pairs);
                            try {
                                // submit may throw, and any failure in submitting or attaching the
                                // listener goes to reportError instead of escaping the coroutine.
                                PendingResult pendingResult = session.submit(map, CameraControlOptions.DEFAULT, SessionExecutors.SHARED);
                                List listeners;
                                synchronized (controller2.lock) {
                                    // Listeners are copied under the lock, so the completion
                                    // listener gets a fixed list while the controller's own list
                                    // may change.
                                    listeners = CollectionsKt.c(controller2.listeners);
                                }
                                com.appsflyer.Lpt9 lpt = new com.appsflyer.Lpt9(listeners, 10, controller2);
                                ((ListenableResult) pendingResult).addListener(lpt);
                            } catch (Exception e4) {
                                controller2.reportError(e4);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    ResultKt.throwIfFailed(obj);
                    // Block 17 passes the error to the event handler of the host ImageLoader, and
                    // does nothing when no handler is set.
                    BaseHandler baseHandler = ((ErrorForwarder) this.target).handler;
                    Throwable th = (Throwable) this.arg;
                    CurrencyEventHandler currencyEventHandler = ((ImageLoader) baseHandler.host).eventHandler;
                    if (currencyEventHandler != null) {
                        String message = th.getMessage();
                        // A throwable with no message gets a fixed text decoded from the app
                        // string table.
                        currencyEventHandler.onRecognitionError(new RecognitionError(message == null
                                ? StringDecoder.decode(-60963621292976L, AppStrings.TABLE) : message));
                    }
                    return Unit.INSTANCE;
                }
                // Block 18 forwards the exception's error code to the captured request's dispatch.
                default: {
                    ResultKt.throwIfFailed(obj);
                    ((ConfigRequest) this.target).dispatch(((CodedException) this.arg).errorCode);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions thrown by a body, such as those rethrown in blocks 3, 6 and 13,
            // leave through sneakyThrow without wrapping, so callers see the original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
