/*
 * Collects static helpers for drawable conversion, constraint layout solving, Kotlin coroutines
 * and flows, WorkManager database storage and serialization errors, plus two abstract callbacks,
 * onResult and onError, for subclasses. The only shared state is the placeholder bitmap target and
 * a three-entry boolean array, both created once in the static initializer. Most helpers work on
 * their own. throwIfFailed rethrows through sneakyThrow, drawableToBitmap falls back to the
 * placeholder, and the scope helpers look up the job through Authenticator.JOB_KEY.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.locks.Lock;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ImageUtils {

    /**
     * drawableToBitmap pairs this shared target with a bitmap it did not take from the caller's
     * pool.
     */
    public static final NoOpBitmapTarget placeholder;
    public static final boolean[] flags;

    static {
        NoOpBitmapTarget _BOUND_REFERENCE_INSTANCE = new NoOpBitmapTarget(26);
        placeholder = _BOUND_REFERENCE_INSTANCE;
        boolean[] zArr = new boolean[3];
        flags = zArr;
    }

    public ImageUtils() {
    }

    public static StateSnapshot newEmptyState() {
        return new StateSnapshot(null);
    }

    /**
     * Works on drawable.getCurrent(). A BitmapDrawable gives its own bitmap directly and an
     * Animatable gives null. Any other drawable is drawn into a bitmap from the pool; if the
     * requested size is Integer.MIN_VALUE in a dimension where the intrinsic size is not positive,
     * no bitmap is made and the result is null.
     */
    public static BitmapResource drawableToBitmap(BitmapPool targetBitmap, Drawable drawable, int i2, int i3) {
        Drawable drawable2 = drawable.getCurrent();
        Bitmap bitmap = null;
        // width is a flag, not a size: it stays 0 for bitmap and animatable drawables and becomes
        // 1 once the drawing branch has run.
        int width = 0;
        if (drawable2 instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable2).getBitmap();
        } else if (!(drawable2 instanceof Animatable)) {
            if (i2 == Integer.MIN_VALUE && drawable2.getIntrinsicWidth() <= 0) {
                // Level 5 is Log.WARN, so the drawable's string is only built when warnings are
                // loggable for this tag.
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    drawable2.toString();
                }
            } else if (i3 == Integer.MIN_VALUE && drawable2.getIntrinsicHeight() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    drawable2.toString();
                }
            } else {
                // Intrinsic size wins over the requested size. Example: a 48x48 drawable requested
                // at 200x100 is drawn at 48x48. With intrinsic width -1 and i2 200, the width
                // stays 200.
                if (drawable2.getIntrinsicWidth() > 0) {
                    i2 = drawable2.getIntrinsicWidth();
                }
                if (drawable2.getIntrinsicHeight() > 0) {
                    i3 = drawable2.getIntrinsicHeight();
                }
                // Taking the pool bitmap and drawing both run under the shared DrawLocks.lock; the
                // finally block releases it even when draw throws.
                Lock canvas2 = DrawLocks.lock;
                canvas2.lock();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                bitmap = targetBitmap.peek(i2, i3);
                try {
                    Canvas canvas = new Canvas(bitmap);
                    drawable2.setBounds(0, 0, i2, i3);
                    drawable2.draw(canvas);
                    // Detaching the bitmap leaves the canvas with no reference to it once drawing
                    // is done.
                    canvas.setBitmap(null);
                } finally {
                    canvas2.unlock();
                }
            }
            width = 1;
        }
        // For a BitmapDrawable the bitmap was not taken from the caller's pool, so the resource is
        // built with the placeholder target instead.
        if (width == 0) {
            targetBitmap = placeholder;
        }
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, targetBitmap);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The unchecked cast lets a checked throwable leave without a throws clause. The
        // RuntimeException return type lets callers write throw sneakyThrow(th) so the compiler
        // sees the path end.
        throw (T) th;
    }

    public abstract void onResult(ResultPayload result);

    /**
     * onStartScreen supplies the parent's size and behaviours and resultObserver is the solver.
     * For each axis where the widget is MATCH_PARENT and the parent is not WRAP_CONTENT, both
     * anchors are fixed to constant solver values, the axis is marked resolved with 2, and the
     * offset and size are stored. Axes that don't qualify keep resolution -1.
     */
    public static void applyMatchConstraints(ParentWidget onStartScreen, LinearSolver resultObserver, ConstraintWidget constraintWidget) {
        ConstraintWidget viewBinding = constraintWidget;
        viewBinding.horizontalResolution = -1;
        ConstraintAnchor constraintAnchor = viewBinding.baseline;
        DimensionBehaviour[] dimensionRatioSide = viewBinding.dimensionBehaviours;
        ConstraintAnchor bottomAnchor = viewBinding.bottom;
        ConstraintAnchor topAnchor = viewBinding.top;
        ConstraintAnchor rightAnchor = viewBinding.right;
        ConstraintAnchor leftAnchor = viewBinding.left;
        viewBinding.verticalResolution = -1;
        DimensionBehaviour[] parentBehaviours = onStartScreen.dimensionBehaviours;
        if (parentBehaviours[0] != DimensionBehaviour.WRAP_CONTENT && dimensionRatioSide[0] == DimensionBehaviour.MATCH_PARENT) {
            int i5 = leftAnchor.margin;
            int i4 = onStartScreen.getWidth() - rightAnchor.margin;
            leftAnchor.solverVariable = resultObserver.createObjectVariable(leftAnchor);
            rightAnchor.solverVariable = resultObserver.createObjectVariable(rightAnchor);
            resultObserver.addEquality(leftAnchor.solverVariable, i5);
            resultObserver.addEquality(rightAnchor.solverVariable, i4);
            viewBinding.horizontalResolution = 2;
            viewBinding.horizontalOffset = i5;
            // Example: parent width 400 with left margin 16 and right margin 24 fixes the anchors
            // at 16 and 376, giving width 360, raised to minWidth if that is larger.
            int newWidth = i4 - i5;
            viewBinding.width = newWidth;
            int minWidth = viewBinding.minWidth;
            if (newWidth < minWidth) {
                viewBinding.width = minWidth;
            }
        }
        if (parentBehaviours[1] != DimensionBehaviour.WRAP_CONTENT && dimensionRatioSide[1] == DimensionBehaviour.MATCH_PARENT) {
            int i7 = topAnchor.margin;
            int i6 = onStartScreen.getHeight() - bottomAnchor.margin;
            topAnchor.solverVariable = resultObserver.createObjectVariable(topAnchor);
            bottomAnchor.solverVariable = resultObserver.createObjectVariable(bottomAnchor);
            resultObserver.addEquality(topAnchor.solverVariable, i7);
            resultObserver.addEquality(bottomAnchor.solverVariable, i6);
            // A baseline variable is made only for a positive baseline offset or visibility 8; it
            // is pinned at the top margin plus that offset.
            if (viewBinding.baselineOffset > 0 || viewBinding.visibility == 8) {
                constraintAnchor.solverVariable = resultObserver.createObjectVariable(constraintAnchor);
                resultObserver.addEquality(constraintAnchor.solverVariable, viewBinding.baselineOffset + i7);
            }
            viewBinding.verticalResolution = 2;
            viewBinding.verticalOffset = i7;
            int newHeight = i6 - i7;
            viewBinding.height = newHeight;
            int minHeight = viewBinding.minHeight;
            if (newHeight < minHeight) {
                viewBinding.height = minHeight;
            }
        }
    }

    /**
     * Capacity must be non-negative, -1 or -2; any other negative value goes to
     * failIllegalArgument, and null is returned if that call comes back. -1 becomes capacity 0
     * with DROP_OLDEST; every other accepted value keeps SUSPEND. Example: 64 gives (64, SUSPEND)
     * and -1 gives (0, DROP_OLDEST). A ContextualDispatcher is rebuilt through withContext rather
     * than wrapped in a new BufferedFlow.
     */
    public static Handler2 buffered(Handler2 $this$buffered, int capacity) {
        BufferOverflow onBufferOverflow = BufferOverflow.SUSPEND;
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            ErrorThrower.failIllegalArgument(StringUtils.withValue(capacity, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
            return null;
        }
        if (capacity == -1) {
            onBufferOverflow = BufferOverflow.DROP_OLDEST;
            capacity = 0;
        }
        if ($this$buffered instanceof ContextualDispatcher) {
            return ((ContextualDispatcher) $this$buffered).withContext(kotlin.coroutines.lPt5.d, capacity, onBufferOverflow);
        } else {
            return new BufferedFlow(capacity, kotlin.coroutines.lPt5.d, onBufferOverflow, $this$buffered);
        }
    }

    /**
     * The COROUTINE_SUSPENDED marker passes through so the caller suspends too. Any other result
     * from fetch is replaced by Unit.
     */
    public static final Object runSuspended(SuspendFetcher $this$runSuspended, String url, AbstractCoroutine callback) {
        Object result = $this$runSuspended.fetch(url, new ConstantFunction(10), callback);
        if (result == CoroutineState2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts block undispatched inside a ScopedCoroutine built from the callback's context. The
     * raw result, which may be the suspension marker, goes straight back to the caller.
     */
    public static final Object runScoped(Function2 block, SuspendCallback callback) {
        ScopedCoroutine scoped = new ScopedCoroutine(callback.getContext(), callback);
        Object result = UndispatchedStarter.startUndispatched(scoped, true, scoped, block);
        CoroutineState2 suspended = CoroutineState2.COROUTINE_SUSPENDED;
        return result;
    }

    /**
     * Moves the androidx.work.workdb database, and each file named by adding a suffix from
     * WorkDatabaseSuffixes.suffixes, from the database directory to the no-backup files directory.
     * Nothing happens when the main database file is absent.
     */
    public static final void migrateWorkDatabase(Context context) {
        // Each bare getClass call acts as a null check, throwing NullPointerException for a null
        // value.
        context.getClass();
        File oldWorkDatabasePath = context.getDatabasePath("androidx.work.workdb");
        oldWorkDatabasePath.getClass();
        if (oldWorkDatabasePath.exists()) {
            WorkerHelper.getInstance().getClass();
            File newWorkDatabasePath = context.getDatabasePath("androidx.work.workdb");
            newWorkDatabasePath.getClass();
            File newWorkDatabasePathNoBackup = new File(context.getNoBackupFilesDir(), "androidx.work.workdb");
            newWorkDatabasePathNoBackup.getClass();
            String[] baseName = WorkDatabaseSuffixes.suffixes;
            // The map's initial capacity comes from mapCapacity, with a floor of 16.
            int size = CollectionUtils.mapCapacity(baseName.length);
            if (size < 16) {
                size = 16;
            }
            Map map = new LinkedHashMap(size);
            for (String suffix : baseName) {
                File file = new File(newWorkDatabasePath.getPath() + suffix);
                File file2 = new File(newWorkDatabasePathNoBackup.getPath() + suffix);
                map.put(file, file2);
            }
            Pair mainFilePair = new Pair(newWorkDatabasePath, newWorkDatabasePathNoBackup);
            // The main pair is put into the copy after the suffixed entries. As long as no suffix
            // is empty, insertion-ordered iteration therefore moves the suffixed files before the
            // main file. With no suffixes, the map holds only the main pair.
            if (map.isEmpty()) {
                map = CollectionUtils.singletonMap(mainFilePair);
            } else {
                map = new LinkedHashMap(map);
                map.put(newWorkDatabasePath, newWorkDatabasePathNoBackup);
            }
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                File oldFile = (File) entry.getKey();
                File newFile = (File) entry.getValue();
                // Only sources that exist are moved. An existing destination is not removed first,
                // and when renameTo fails the source stays in place while the loop continues with
                // the next file.
                if (oldFile.exists()) {
                    if (newFile.exists()) {
                        WorkerHelper.getInstance().getClass();
                        newFile.toString();
                    }
                    if (oldFile.renameTo(newFile)) {
                        oldFile.toString();
                        newFile.toString();
                    } else {
                        oldFile.toString();
                        newFile.toString();
                    }
                    WorkerHelper.getInstance().getClass();
                }
            }
        }
    }

    public abstract void onError(Throwable throwable);

    public static final RefCount newIntBox(int value) {
        RefCount rc = new RefCount();
        rc.refCount = value;
        return rc;
    }

    public static final AtomicRef newObjectBox(Object value) {
        AtomicRef ref = new AtomicRef();
        ref.value = value;
        return ref;
    }

    public static final CompletableSignal newFlag(boolean value) {
        CompletableSignal completableSignal = new CompletableSignal();
        // The flag is stored as an int: 1 for true and 0 for false.
        completableSignal.value = value ? 1 : 0;
        return completableSignal;
    }

    /**
     * The getClass calls throw NullPointerException for a null registry or lifecycle before any
     * lookup. The tag is read while holding tagStore.lock, and the cast throws ClassCastException
     * if another type is stored under that key.
     */
    public static final void readSavedStateTag(TaggedViewModel viewModel, StateRegistry registry, StateLifecycle lifecycle) {
        registry.getClass();
        lifecycle.getClass();
        TagStore tagStore = viewModel.tagStore;
        AutoCloseable closeable;
        synchronized (tagStore.lock) {
            closeable = (AutoCloseable) tagStore.tags.get("androidx.lifecycle.savedstate.vm.tag");
        }
        SavedStateTagHandle handle = (SavedStateTagHandle) closeable;
    }

    public static final ContextScopeImpl newScope(CoroutineContext context) {
        // A context with no element under JOB_KEY gets the default dispatcher from
        // ActivityOptionsBase added; any other context is used as given.
        if (context.get(Authenticator.JOB_KEY) == null) {
            context = context.plus(ActivityOptionsBase.defaultDispatcher());
        }
        return new ContextScopeImpl(context);
    }

    /**
     * A scope with no element under JOB_KEY counts as active; otherwise the job's own isActive
     * decides.
     */
    public static final boolean isActive(ScopeOwner coroutineScope) {
        Job2 coroutineContext = (Job2) coroutineScope.getCoroutineContext().get(Authenticator.JOB_KEY);
        if (coroutineContext != null) {
            return coroutineContext.isActive();
        }
        return true;
    }

    /**
     * A downgrade (i2 greater than i3) with requireMigration set gives false. Otherwise the result
     * is true only when multiInstanceInvalidation is set and i2 is not in
     * migrationsNotRequiredFrom, where a null set counts as empty. Example: i2 3, i3 5, flag set
     * and set {3} gives false.
     */
    public static final boolean permutationOrNull(DatabaseConfig databaseConfig, int i2, int i3) {
        databaseConfig.getClass();
        if (i2 > i3 && databaseConfig.requireMigration) {
            return false;
        }
        Set set2 = databaseConfig.migrationsNotRequiredFrom;
        return databaseConfig.multiInstanceInvalidation && (set2 == null || !set2.contains(i2));
    }

    public static final Failure wrapFailure(Throwable ex) {
        return new Failure(ex);
    }

    /**
     * A Failure rethrows its stored exception, checked or not, through sneakyThrow. Any other
     * value, null included, returns normally. The catch exists only so the stored Throwable can
     * leave without a throws clause.
     */
    public static final void throwIfFailed(Object $this$throwOnFailure) {
        try {
            if ($this$throwOnFailure instanceof Failure) {
                throw ((Failure) $this$throwOnFailure).exception;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * True only when every bit of i3 is also set in i2. Example: 0b1011 with 0b0011 is true and
     * with 0b0101 is false. An i3 of 0 is always true.
     */
    public static final boolean hasFlag(int i2, int i3) {
        return (i2 & i3) == i3;
    }

    public static final int combineChars(int i, String s) {
        // Example: "ab" at index 0 gives 97 * 128 + 98 = 12514. An index with no following
        // character throws StringIndexOutOfBoundsException.
        return (s.charAt(i) << 7) + s.charAt(i + 1);
    }

    /**
     * ':' follows '9' and 'g' and 'G' follow 'f' and 'F', so the accepted ranges are 0-9, a-f and
     * A-F. Letters map to 10-15; for example 'c' gives 99 - 87 = 12.
     */
    public static final int hexDigitValue(char c) {
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            int c2 = c - ('a' - 10);
            return c2;
        }
        if ('A' <= c && c < 'G') {
            return c - ('A' - 10);
        }
        throw new IllegalArgumentException("Unexpected hex digit: " + c);
    }

    /**
     * A finish result that is not a FailedStatus yields Unit. A FailedStatus instead runs a
     * PipelineTask for the observer and original result through Log2.execute with
     * kotlin.coroutines.lPt5.d, and that ExecutionResult's value is returned.
     */
    public static final Object invokeSafely(ResultTransform observer, Object result) {
        Object finish = observer.finish(result);
        if (!(finish instanceof FailedStatus)) {
            return Unit.INSTANCE;
        }
        PipelineTask task = new PipelineTask(observer, result, null, 4);
        return ((ExecutionResult) Log2.execute(kotlin.coroutines.lPt5.d, task)).value;
    }

    // Bits set in the second mask but not in the first mark missing element indices.
    public static final void throwMissingFields(int i2, int i3, FieldDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        ArrayList arrayList = new ArrayList();
        int i4 = 0;
        // All 32 bits of ~i2 & i3 are scanned with an unsigned shift, so bit k picks element k.
        // Example: i2 0b0101 and i3 0b0111 leave only bit 1, which gives the singular message for
        // element 1. The method always throws.
        for (int i5 = ~i2 & i3; i4 < 32; i5 >>>= 1) {
            if ((i5 & 1) != 0) {
                String str = serialDescriptor.getElementName(i4);
                arrayList.add(str);
            }
            i4++;
        }
        String serialName = serialDescriptor.getSerialName();
        String message = arrayList.size() == 1
                ? "Field '" + (String) arrayList.get(0) + "' is required for type with serial name '" + serialName
                + "', but it was missing"
                : "Fields " + arrayList + " are required for type with serial name '" + serialName + "', but they were missing";
        throw new MissingFieldException(message, null, arrayList, serialName);
    }

    public static final void cancelScope(ScopeOwner $this$cancel, CancellationException cause) {
        // When a job is present it is cancelled with the given cause; otherwise reportMissingJob
        // receives the scope and a message.
        Job2 job = (Job2) $this$cancel.getCoroutineContext().get(Authenticator.JOB_KEY);
        if (job != null) {
            job.cancel(cause);
            return;
        }
        CrashlyticsEventTransformer.reportMissingJob($this$cancel, "Scope cannot be cancelled because it does not have a job: ");
    }
}
