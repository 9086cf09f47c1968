/*
 * Represents one camera request for an output surface and ties its futures together. The
 * constructor builds three completer and future pairs, for cancellation, status and surface, plus
 * a transformation completer. It then attaches listeners that link status to the cancellation
 * completer, surface completion to the status completer, surface termination to this request, and
 * the transformation future to sessionConfigurator. provideSurface tries to complete the surface
 * future and reports back through the consumer, while cancelRequest fails that future instead.
 * addTransformationListener stores its callback under lock and delivers any transformation already
 * recorded.
 */
package app.core;

import androidx.core.util.Consumer;

import android.util.Range;
import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceRequest {
    public final Completer cancellationCompleter;
    public final ManagedFuture surfaceFuture;
    public final Completer surfaceCompleter;
    public TransformInfo callback;
    public Executor executor;
    /**
     * Guards transformationCallback, executor and callback while addTransformationListener swaps
     * them.
     */
    public final Object lock;
    public final RequestSurface deferrableSurface;
    public final Size resolution;
    public final DynamicRangeKey dynamicRange;
    public final ManagedFuture statusFuture;
    public Processor transformationCallback;
    public final Completer transformationCompleter;
    public final CameraConfig2 camera;
    public final boolean strictMode;

    static {
        // Touches RangeDefaults so that it is initialized together with this class.
        Range unspecified = RangeDefaults.UNSPECIFIED;
    }

    public SurfaceRequest(final Size resolution, final CameraConfig2 camera, final boolean strictMode, final DynamicRangeKey dynamicRange, final ScheduledRunnable sessionConfigurator) {
        this.lock = new Object();
        this.resolution = resolution;
        this.camera = camera;
        this.strictMode = strictMode;
        // Fails at once when dynamicRange is not fully specified, before any future is created.
        CoreHelpers.checkArgument("SurfaceRequest's DynamicRange must always be fully specified.", dynamicRange.isFullySpecified());
        this.dynamicRange = dynamicRange;
        // Shared tag prefix built from the size and hash code, with a per-future suffix added
        // below so the futures can be told apart.
        final String string = "SurfaceRequest[size: " + resolution + ", id: " + hashCode() + "]";

        // Each completer block follows the same pattern: the completer gets a cancellation future
        // and a ManagedFuture, it is published to an AtomicReference inside try, an exception
        // there fails the future instead of leaving the constructor, and requireNonNull reads it
        // back.
        final AtomicReference<Completer> atomicReference = new AtomicReference<>(null);
        final Completer cancellationCompleter = new Completer();
        cancellationCompleter.cancellationFuture = new SimpleFuture();
        final ManagedFuture cancellationFuture = new ManagedFuture(cancellationCompleter);
        cancellationCompleter.future = cancellationFuture;
        cancellationCompleter.tag = StringBuilders.class;
        try {
            atomicReference.set(cancellationCompleter);
            cancellationCompleter.tag = string.concat("-cancellation");
        }
        catch (final Exception e) {
            cancellationFuture.setException(e);
        }
        this.cancellationCompleter = Objects.requireNonNull(atomicReference.get());

        final AtomicReference<Completer> atomicReference2 = new AtomicReference<>(null);
        final Completer statusCompleter = new Completer();
        statusCompleter.cancellationFuture = new SimpleFuture();
        final ManagedFuture statusFuture = new ManagedFuture(statusCompleter);
        statusCompleter.future = statusFuture;
        statusCompleter.tag = StringBuilders.class;
        try {
            atomicReference2.set(statusCompleter);
            statusCompleter.tag = string.concat("-status");
        }
        catch (final Exception e) {
            statusFuture.setException(e);
        }
        this.statusFuture = statusFuture;
        this.statusFuture.addListener(new FutureCallbackRunner(this.statusFuture, 0, new EventStoreHolder(this.cancellationCompleter, 14, cancellationFuture)), DirectExecutor2.getInstance());
        // The status completer is kept only in this local variable and handed to the
        // surface-future listener below; it is not stored in a field.
        final Completer andSet2 = Objects.requireNonNull(atomicReference2.get());

        final AtomicReference<Completer> atomicReference3 = new AtomicReference<>(null);
        final Completer surfaceCompleter = new Completer();
        surfaceCompleter.cancellationFuture = new SimpleFuture();
        final ManagedFuture surfaceFuture = new ManagedFuture(surfaceCompleter);
        surfaceCompleter.future = surfaceFuture;
        surfaceCompleter.tag = StringBuilders.class;
        try {
            atomicReference3.set(surfaceCompleter);
            surfaceCompleter.tag = string.concat("-Surface");
        }
        catch (final Exception e) {
            surfaceFuture.setException(e);
        }
        this.surfaceFuture = surfaceFuture;
        this.surfaceCompleter = Objects.requireNonNull(atomicReference3.get());

        this.deferrableSurface = new RequestSurface(this, resolution);
        final ListenableFuture nonCancellationPropagating = BalancerHelper.nonCancellationPropagating(this.deferrableSurface.terminationFuture);
        this.surfaceFuture.addListener(new FutureCallbackRunner(this.surfaceFuture, 0, new SizeBucketizer(nonCancellationPropagating, andSet2, string, 9)), DirectExecutor2.getInstance());
        // Runs SwitchRunnable with this request and mode 1 once the wrapped termination future
        // completes.
        nonCancellationPropagating.addListener(new SwitchRunnable(this, 1), DirectExecutor2.getInstance());
        final Executor directExecutor = DirectExecutor2.getInstance();
        final AtomicReference<Completer> atomicReference4 = new AtomicReference<>(null);
        // The requireNonNull below expects getFuture to have stored the transformation completer
        // in atomicReference4 by the time it returns.
        final ManagedFuture nestedFuture = FutureAdapter.getFuture(new IndexedResolver(this, 22, atomicReference4));
        nestedFuture.addListener(new FutureCallbackRunner(nestedFuture, 0, new Wrapper(26, sessionConfigurator)), directExecutor);
        this.transformationCompleter = Objects.requireNonNull(atomicReference4.get());
    }

    /**
     * Any TransformInfo already recorded is delivered at once on the given executor, outside the
     * lock; when none has been recorded yet, nothing runs here.
     */
    public final void addTransformationListener(final Executor executor, final Processor transformationCallback) {
        final TransformInfo callback;
        synchronized (this.lock) {
            this.transformationCallback = transformationCallback;
            this.executor = executor;
            callback = this.callback;
        }
        if (callback != null) {
            executor.execute(new ActionTask(transformationCallback, callback, 1));
        }
    }

    public final boolean cancelRequest() {
        // Fails the surface future with RequestCancelledException; the result tells whether that
        // completion took effect.
        return this.surfaceCompleter.setException(new RequestCancelledException("Surface request will not complete."));
    }

    public final void provideSurface(final Surface surface, final Executor executor, final Consumer consumer2) {
        // An invalid surface is never offered to the surface future and is reported through the
        // consumer with SurfaceEventRunnable mode 0.
        if (!surface.isValid()) {
            executor.execute(new SurfaceEventRunnable(consumer2, surface, 0));
            return;
        }
        // set fails when the surface future is already done. If that future was not cancelled, an
        // earlier success reports mode 1 and an earlier failure mode 2, without waiting for
        // status.
        if (!this.surfaceCompleter.set(surface)) {
            final ManagedFuture surfaceFuture = this.surfaceFuture;
            if (!surfaceFuture.isCancelled()) {
                // The future must already be done here, so the get call below does not block.
                CoreHelpers.checkState(null, surfaceFuture.delegate.isDone());
                try {
                    surfaceFuture.get();
                    executor.execute(new SurfaceEventRunnable(consumer2, surface, 1));
                    return;
                }
                catch (final ExecutionException | InterruptedException ex) {
                    executor.execute(new SurfaceEventRunnable(consumer2, surface, 2));
                    return;
                }
            }
        }
        // Reached after a successful set, or when the surface future was cancelled; the consumer
        // hears back once status completes.
        this.statusFuture.addListener(new FutureCallbackRunner(this.statusFuture, 0, new EventStoreHolder(consumer2, 15, surface)), executor);
    }
}
