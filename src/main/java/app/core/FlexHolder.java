/*
 * A multi-role holder: the constructor fixes `kind` and fills two untyped slots, `primary` and
 * `secondary`, and each method casts those slots to the types it needs. A method therefore only
 * works on an instance built by the constructor that stores those types. The roles include camera
 * zoom and crop control, camera open and capture-session callbacks, action-mode handling, executor
 * hand-off for call results, opening a database under a file lock, a per-key lock counter with a
 * lock pool, seek-bar drawable adaptation, constraint-set XML parsing, and an attribute map that
 * is built lazily.
 */
package app.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Trace;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.common.base.Preconditions;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Pair;
import kotlin.Unit;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Each interface method assumes the slot layout of one particular constructor, so the same class
 * acts as a SQL driver, encoder, subscriber, zoom controller and so on, depending on how it was
 * built.
 */
public class FlexHolder implements SqlDriver, FileEncoder, Subscriber, ZoomController, CallTypeAdapter, ResponseHandler, UseCaseController {
    /**
     * Index 0 is the indeterminate drawable and index 1 the progress drawable;
     * applyStyleAttributes reads them by those positions, so the order of this array must not
     * change.
     */
    public static final int[] progressDrawableAttrs = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Set once by the constructor. Only applyStyleAttributes branches on it: 0 selects the
     * seek-bar path and any other value selects the EditText path.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on the constructor used; a method called on an instance
     * whose slot holds another type fails with ClassCastException.
     */
    public Object primary;
    /**
     * Second untyped slot. Some roles (put2/buildMap, adaptDrawable) replace or clear it after
     * construction.
     */
    public Object secondary;

    /**
     * Assigned in the static block: a kind-1 holder with a zero range in primary and a unit range
     * in secondary.
     */
    public static final FlexHolder defaultInstance;

    @Override
    public void onSubscribe(Disposable disposable) {
        // Requires primary to be a DisposableRef; the new disposable takes the place of the one
        // stored there.
        DisposablesKt.replace((DisposableRef) this.primary, disposable);
    }

    /**
     * Pairs with unblock2 and the kind-20 constructor: primary is the count of holders and
     * secondary is a closed flag. Both run under this object's monitor, so the flag check and the
     * increment cannot interleave with a decrement.
     */
    public boolean acquireIfOpen() {
        synchronized (this) {
            if (!((AtomicBoolean) this.secondary).get()) {
                ((AtomicInteger) this.primary).incrementAndGet();
                return true;
            }
            return false;
        }
    }

    @Override
    public AsyncRequestSource animateShow(Fetcher fetcher) {
        // getClass() is used only to throw NullPointerException early when fetcher is null.
        fetcher.getClass();
        // secondary holds the sensor active-array rectangle that the kind-23 constructor read.
        Rect rect = (Rect) this.secondary;
        if (Math.abs(1.0f) < Math.ulp(Math.abs(1.0f)) * 2.0d) {
            Log2.warnNearZero();
        }
        // The size is divided by a ratio of 1.0, so the crop keeps the full size and the offsets
        // below become 0. Example: a 4000x3000 array gives width 4000, height 3000, offsets (0,0)
        // and a crop rect of (0,0,4000,3000).
        float width = rect.width() / 1.0f;
        float height = rect.height() / 1.0f;
        float width2 = (rect.width() - width) / 2.0f;
        float height2 = (rect.height() - height) / 2.0f;
        // Sends a one-entry parameter map that sets only the scaler crop region, centred by the
        // offsets computed above.
        return Fetcher.fetchDefault(fetcher, CollectionUtils.singletonMap(new Pair(CaptureRequest.SCALER_CROP_REGION, new Rect((int) width2, (int) height2, (int) (width2 + width), (int) (height + height2)))));
    }

    @Override
    public ResultType getResultType(Options metadata) {
        // Every metadata value gives the same result type.
        return ResultType.TRANSFORMED;
    }

    public boolean onPrepareActionMode(SupportActionMode actionMode, Menu menu) {
        // secondary must be a BackCallbackListener and primary a CameraController; insets are
        // requested again before the menu is prepared.
        View view = ((BackCallbackListener) this.secondary).contentView;
        WeakHashMap weakHashMap = ViewCompat.viewHelpers;
        view.requestApplyInsets();
        CameraController cameraController = (CameraController) this.primary;
        ActionMode.Callback callback = (ActionMode.Callback) cameraController.callback;
        ActionModeWrapper wrappedMode = cameraController.wrapActionMode(actionMode);
        SimpleMap menus = (SimpleMap) cameraController.menus;
        // The menus map caches one wrapper per framework menu, so calling prepare again on the
        // same menu reuses its wrapper and does not build a new MenuWrapper each time.
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) cameraController.context, (SupportMenu) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    /**
     * Both outcomes are posted through the executor in secondary and never run on the caller's
     * thread.
     */
    public void onTypefaceResult(TypefaceResult typefaceResult) {
        ExecutorHolder3 executorHolder3 = (ExecutorHolder3) this.secondary;
        Wrapper wrapper = (Wrapper) this.primary;
        int i = typefaceResult.style;
        // A style of 0 forwards the loaded typeface with task code 5; any other style value is
        // forwarded by itself.
        if (i == 0) {
            Typeface typeface = typefaceResult.typeface;
            executorHolder3.execute(new TaskRunnable(wrapper, 5, typeface));
            return;
        }
        executorHolder3.execute(new CallbackRunnable2(wrapper, i));
    }

    @Override
    public void dispatchSuccess(Call call, TypedHolder typedHolder) {
        Executor callbackExecutor = ((ExecutorCallDelegate) this.secondary).callbackExecutor;
        ResponseHandler handler = (ResponseHandler) this.primary;
        callbackExecutor.execute(new com.appsflyer.internal.cOm9(this, handler, typedHolder, 9));
    }

    @Override
    public Object wrapForExecutor(RequestCall call) {
        Executor executor = (Executor) this.secondary;
        // With no executor the call is returned unwrapped, so its callbacks stay on whatever
        // thread completes it.
        if (executor != null) {
            return new ExecutorCallDelegate(executor, call);
        }
        return call;
    }

    @Override
    public float getStartScale() {
        CameraDevice2 device = ((CameraInfo2) this.primary).device;
        CameraCharacteristics.Key<Float> key = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
        key.getClass();
        Object fallback = 1.0f;
        CameraCharacteristicsReader cameraCharacteristicsReader = (CameraCharacteristicsReader) device;
        cameraCharacteristicsReader.getClass();
        Object value = cameraCharacteristicsReader.getValue(key);
        Float maxZoom = (Float) (value != null ? value : fallback);
        float floatValue = maxZoom;
        if (Math.abs(floatValue) < Math.ulp(Math.abs(floatValue)) * 2.0d) {
            Log2.warnNearZero();
            return 1.0f;
        }
        return maxZoom;
    }

    /**
     * The string is only checked for null. Every state callback listed in secondary gets onClosed
     * with the session wrapper held in primary.
     */
    public void notifyClosed(String str) {
        str.getClass();
        for (CameraCaptureSession.StateCallback stateCallback : (List<CameraCaptureSession.StateCallback>) ((AtomicRef) this.secondary).callbacks) {
            stateCallback.onClosed((CaptureSessionWrapper) this.primary);
        }
    }

    /**
     * Same fan-out as notifyClosed, but for configuration failure.
     */
    public void notifyConfigureFailed(String str) {
        str.getClass();
        for (CameraCaptureSession.StateCallback stateCallback : (List<CameraCaptureSession.StateCallback>) ((AtomicRef) this.secondary).callbacks) {
            stateCallback.onConfigureFailed((CaptureSessionWrapper) this.primary);
        }
    }

    /**
     * Does nothing unless the flag actually changes.
     */
    public void setInitCallbackEnabled(boolean z) {
        GifState gifState = (GifState) ((TaggedDelegate) this.secondary).payload;
        GifInfoHandle gifInfoHandle = (GifInfoHandle) gifState.handle;
        if (gifInfoHandle.enabled != z) {
            // Unregisters the existing callback from the emoji manager under its write lock, so
            // readers never iterate the callback set while it is being changed.
            if (gifInfoHandle.initCallback != null) {
                EmojiManager instance = EmojiManager.getInstance();
                InitCallback initCallback = gifInfoHandle.initCallback;
                instance.getClass();
                CoreHelpers.checkNotNull(initCallback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = instance.lock;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    instance.callbacks.remove(initCallback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            gifInfoHandle.enabled = z;
            // Only enabling registers again; disabling leaves the callback removed.
            if (z) {
                GifInfoHandle.register(gifInfoHandle.context, EmojiManager.getInstance().getRegistry());
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Executor callbackExecutor = ((ExecutorCallDelegate) this.secondary).callbackExecutor;
        ResponseHandler handler = (ResponseHandler) this.primary;
        callbackExecutor.execute(new com.appsflyer.internal.cOm9(this, handler, th, 10));
    }

    public void applyStyleAttributes(AttributeSet attributeSet, int i) {
        boolean hasValue;
        // kind 0 treats primary as a seek bar; every other kind treats primary as an EditText.
        switch (this.kind) {
            case 0:
                AbsSeekBar absSeekBar = (AbsSeekBar) this.primary;
                SizeBucketizer obtain = SizeBucketizer.obtain(absSeekBar.getContext(), attributeSet, progressDrawableAttrs, i);
                Drawable drawable = obtain.getDrawable(0);
                if (drawable != null) {
                    // Animated drawables are rebuilt one frame at a time so that each frame goes
                    // through adaptDrawable with clipping on, and the one-shot setting and
                    // per-frame durations are kept.
                    if (drawable instanceof AnimationDrawable) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                        int numberOfFrames = animationDrawable.getNumberOfFrames();
                        AnimationDrawable animationDrawable2 = new AnimationDrawable();
                        animationDrawable2.setOneShot(animationDrawable.isOneShot());
                        for (int i2 = 0; i2 < numberOfFrames; i2++) {
                            Drawable adaptDrawable = adaptDrawable(animationDrawable.getFrame(i2), true);
                            // 10000 is the top drawable level, so a clipped frame is drawn in full
                            // and not cut to the current progress.
                            adaptDrawable.setLevel(10000);
                            animationDrawable2.addFrame(adaptDrawable, animationDrawable.getDuration(i2));
                        }
                        animationDrawable2.setLevel(10000);
                        drawable = animationDrawable2;
                    }
                    absSeekBar.setIndeterminateDrawable(drawable);
                }
                Drawable drawable2 = obtain.getDrawable(1);
                if (drawable2 != null) {
                    absSeekBar.setProgressDrawable(adaptDrawable(drawable2, false));
                }
                // Recycled only after both indexes have been read, because getDrawable needs the
                // attributes still live.
                obtain.recycle();
                return;
            default:
                TypedArray obtainStyledAttributes = ((EditText) this.primary).getContext().obtainStyledAttributes(attributeSet, StyleableIds.editTextAttrs, i, 0);
                try {
                    // Attribute 14 defaults to true when it is not set. The TypedArray is recycled
                    // in finally before the flag is used, so the flag is copied into a local
                    // first.
                    if (obtainStyledAttributes.hasValue(14)) {
                        hasValue = obtainStyledAttributes.getBoolean(14, true);
                    } else {
                        hasValue = true;
                    }
                } finally {
                    obtainStyledAttributes.recycle();
                }
                setInitCallbackEnabled(hasValue);
                return;
        }
    }

    /**
     * Lock bookkeeping for the kind-29 constructor: primary maps keys to counted locks and
     * secondary is a pool of spare locks. The count drops by one per release; at zero the entry
     * leaves the map. Example: count 2 becomes 1 and the entry stays; count 1 becomes 0, the entry
     * is removed and pooled.
     */
    public void releaseLock(String str) {
        CountedLock heldLock;
        synchronized (this) {
            heldLock = (CountedLock) ((HashMap) this.primary).get(str);
            // Releasing a key that was never acquired throws here, before any count changes.
            EmptyResults.requireNonNull(heldLock, "Argument must not be null");
            int i = heldLock.count;
            if (i >= 1) {
                int i2 = i - 1;
                heldLock.count = i2;
                if (i2 == 0) {
                    CountedLock removedLock = (CountedLock) ((HashMap) this.primary).remove(str);
                    if (removedLock.equals(heldLock)) {
                        ParserPool parserPool = (ParserPool) this.secondary;
                        synchronized (parserPool.pool) {
                            // The pool keeps at most 10 spare locks; extra ones are dropped for
                            // the garbage collector.
                            if (parserPool.pool.size() < 10) {
                                parserPool.pool.offer(removedLock);
                            }
                        }
                    } else {
                        throw new IllegalStateException("Removed the wrong lock, expected to remove: " + heldLock + ", but actually removed: " + removedLock + ", safeKey: " + str);
                    }
                }
            } else {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + heldLock.count);
            }
        }
        // The key's own lock is released only after this object's monitor is left, so threads
        // waiting on the map are not held up by the unlock.
        heldLock.lock.unlock();
    }

    @Override
    public AsyncRequestSource animateHide(Fetcher fetcher) {
        fetcher.getClass();
        // Resets only the crop region, using the default control mode, which undoes animateShow.
        return fetcher.fetchList(ListUtils.singletonList(CaptureRequest.SCALER_CROP_REGION), CameraControlMode.DEFAULT);
    }

    public void finishActionMode(SupportActionMode actionMode) {
        CameraController cameraController = (CameraController) this.primary;
        ((ActionMode.Callback) cameraController.callback).onDestroyActionMode(cameraController.wrapActionMode(actionMode));
        BackCallbackListener backCallbackListener = (BackCallbackListener) this.secondary;
        // A pending deferred hide is cancelled so it cannot run after the mode has finished.
        if (backCallbackListener.pendingCallback != null) {
            backCallbackListener.window.getDecorView().removeCallbacks(backCallbackListener.deferredHide);
        }
        if (backCallbackListener.animatedView != null) {
            ViewAnimation previous = backCallbackListener.hideAnimator;
            // A running hide animation is cancelled before a new fade to alpha 0 starts, so two
            // animators never drive the view at once.
            if (previous != null) {
                previous.cancel();
            }
            ViewAnimation animate = ViewCompat.getAccessibilityHelper(backCallbackListener.animatedView);
            animate.setAlpha(0.0f);
            backCallbackListener.hideAnimator = animate;
            animate.setListener(new AnimationListener(2, this));
        }
        backCallbackListener.customView = null;
        WeakHashMap weakHashMap = ViewCompat.viewHelpers;
        backCallbackListener.contentView.requestApplyInsets();
        // Insets are requested again once customView is cleared, then the listener's own cleanup
        // runs last.
        backCallbackListener.cleanupAfterFinish();
    }

    /**
     * Stores the raw bounds, then applies them with each inset added to the matching edge.
     * Example: bounds (0,0,100,50) with insets (4,2,4,2) gives applyBounds(4,2,104,52).
     */
    public void setBounds(int i, int i2, int i3, int i4) {
        CardLayout cardLayout = (CardLayout) this.secondary;
        cardLayout.bounds.set(i, i2, i3, i4);
        Rect rect = cardLayout.insets;
        CardLayout.applyBounds(cardLayout, i + rect.left, i2 + rect.top, i3 + rect.right, i4 + rect.bottom);
    }

    /**
     * Turns progress drawables into copies that can be tiled and clipped. Layer drawables are
     * rebuilt layer by layer, bitmaps become tiled rounded shapes, and any other drawable is
     * returned unchanged.
     */
    public Drawable adaptDrawable(Drawable drawable, boolean z) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                // Recursion clips only the layers whose id is one of the two fixed ids; other
                // layers are converted without clipping.
                drawableArr[i] = adaptDrawable(layerDrawable.getDrawable(i), id == 16908301 || id == 16908303);
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            // The new LayerDrawable starts with default layer settings, so ids, gravity, size and
            // every inset are copied one by one to keep the layout the same.
            for (int i2 = 0; i2 < numberOfLayers; i2++) {
                layerDrawable2.setId(i2, layerDrawable.getId(i2));
                layerDrawable2.setLayerGravity(i2, layerDrawable.getLayerGravity(i2));
                layerDrawable2.setLayerWidth(i2, layerDrawable.getLayerWidth(i2));
                layerDrawable2.setLayerHeight(i2, layerDrawable.getLayerHeight(i2));
                layerDrawable2.setLayerInsetLeft(i2, layerDrawable.getLayerInsetLeft(i2));
                layerDrawable2.setLayerInsetRight(i2, layerDrawable.getLayerInsetRight(i2));
                layerDrawable2.setLayerInsetTop(i2, layerDrawable.getLayerInsetTop(i2));
                layerDrawable2.setLayerInsetBottom(i2, layerDrawable.getLayerInsetBottom(i2));
                layerDrawable2.setLayerInsetStart(i2, layerDrawable.getLayerInsetStart(i2));
                layerDrawable2.setLayerInsetEnd(i2, layerDrawable.getLayerInsetEnd(i2));
            }
            return layerDrawable2;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap seen is kept in secondary; later bitmaps are still converted
            // but do not replace it.
            if (((Bitmap) this.secondary) == null) {
                this.secondary = bitmap;
            }
            // Eight radii, one x and one y for each of the four corners, all 5 pixels.
            float[] fArr = {5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
            RoundRectShape roundRectShape = new RoundRectShape(fArr, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable(roundRectShape);
            // The bitmap repeats horizontally and stretches its edge pixels vertically, so the
            // track fills any width. The original color filter is carried over.
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            if (z) {
                // With clipping on, the shape sits in a ClipDrawable whose visible part follows
                // the drawable level.
                return new ClipDrawable(shapeDrawable, 3, 1);
            }
            return shapeDrawable;
        }
        return drawable;
    }

    @Override
    public void onComplete() {
        ((Subscriber) this.secondary).onComplete();
    }

    @Override
    public void onError(Throwable th) {
        ((Subscriber) this.secondary).onError(th);
    }

    @Override
    public float getEndScale() {
        // The zoom always ends at a scale of 1.0.
        return 1.0f;
    }

    @Override
    public Type getType() {
        // primary holds the adapter's type.
        return (Type) this.primary;
    }

    @Override
    public SqlConnection openDatabase(String fileName) {
        try {
            fileName.getClass();
            ConnectionManager manager = (ConnectionManager) this.secondary;
            // An in-memory database has no file, so it skips path resolution and the file lock.
            if (!fileName.equals(":memory:")) {
                fileName = manager.configuration.context.getDatabasePath(fileName).getAbsolutePath();
                fileName.getClass();
            }
            // 1 while the file lock was taken, 0 when taking it failed
            int acquired = 1;
            // The file lock is requested only for the first open of a file-backed database that is
            // not already being set up.
            FileLockGuard fileLock = new FileLockGuard(fileName, !manager.configured && !manager.initializing && !fileName.equals(":memory:"));
            ReentrantLock lock = fileLock.lock;
            lock.lock();
            GifState state = fileLock.state;
            Throwable failure;
            handleFailure: {
                if (state != null) {
                    try {
                        // A failure to take the file lock leaves through handleFailure with
                        // acquired at 0, which turns into the "Unable to open database" error
                        // below.
                        state.acquire();
                    } catch (Throwable th) {
                        failure = th;
                        acquired = 0;
                        break handleFailure;
                    }
                }
                openConnection: {
                    SqlConnection connection;
                    try {
                        // A nested open during configureDatabase sees initializing still true and
                        // is rejected here, so the recursion stops.
                        if (manager.initializing) {
                            throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                        }
                        connection = ((SqlDriver) this.primary).openDatabase(fileName);
                        if (!manager.configured) {
                            try {
                                // The flag is reset in finally so a failed configuration does not
                                // block later opens.
                                manager.initializing = true;
                                manager.configureDatabase(connection);
                            } finally {
                                manager.initializing = false;
                            }
                        } else {
                            // Connections after the first only get per-connection settings:
                            // write-ahead logging uses NORMAL sync and other journal modes use
                            // FULL.
                            if (manager.configuration.journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                                SqlConnectionUtils.execSQL(connection, "PRAGMA synchronous = NORMAL");
                            } else {
                                SqlConnectionUtils.execSQL(connection, "PRAGMA synchronous = FULL");
                            }
                            ConnectionManager.applyConnectionSettings(connection);
                            manager.openDelegate.onOpen(connection);
                        }
                    } catch (Throwable th) {
                        try {
                            if (state != null) {
                                // On failure the file channel is closed and its handle cleared
                                // before rethrowing. The error then reaches the final block with
                                // acquired still 1, so it is rethrown unchanged and not wrapped.
                                AbstractInterruptibleChannel channel = (FileChannel) state.handle;
                                if (channel != null) {
                                    try {
                                        channel.close();
                                    } finally {
                                        state.handle = null;
                                    }
                                }
                            }
                            throw th;
                        } catch (Throwable th2) {
                            failure = th2;
                            break openConnection;
                        }
                    }
                    if (state != null) {
                        try {
                            // On success the file channel is also closed, because the file lock
                            // only needs to cover setup; the in-process lock is released just
                            // before returning.
                            AbstractInterruptibleChannel channel = (FileChannel) state.handle;
                            if (channel != null) {
                                try {
                                    channel.close();
                                } finally {
                                    state.handle = null;
                                }
                            }
                        } catch (Throwable th) {
                            failure = th;
                            break openConnection;
                        }
                    }
                    lock.unlock();
                    return connection;
                }
            }
            try {
                // acquired is 0 only when taking the file lock failed.
                if (acquired != 0) {
                    throw failure;
                }
                throw new IllegalStateException("Unable to open database '" + fileName
                        + "'. Was a proper path / name used in Room's database builder?", failure);
            } finally {
                lock.unlock();
            }
        } catch (Throwable undeclared) {
            // Rethrows checked throwables without wrapping them, because the method declares no
            // checked exceptions.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Merges the pending entries from put2 into the built map. A key already present in the
     * pending map keeps its pending value, then the pending map is dropped. Example: built
     * {a:1,b:2} and pending {b:3} give {a:1,b:3}.
     */
    public KeyedAttributes buildMap() {
        if (((IdentityHashMap) this.secondary) != null) {
            for (Map.Entry entry : (Set<Map.Entry>) ((KeyedAttributes) this.primary).data.entrySet()) {
                if (!((IdentityHashMap) this.secondary).containsKey(entry.getKey())) {
                    ((IdentityHashMap) this.secondary).put((AttributeKey) entry.getKey(), entry.getValue());
                }
            }
            // After the merge, secondary is null, so later calls return the same map until put2
            // starts a new pending map.
            this.primary = new KeyedAttributes((IdentityHashMap) this.secondary);
            this.secondary = null;
        }
        return (KeyedAttributes) this.primary;
    }

    public Unit openCamera(String str, CameraDevice.StateCallback stateCallback) throws CameraAccessException {
        IoScope ioScope = (IoScope) this.secondary;
        CameraManager cameraManager = (CameraManager) ((ValueSupplier3) this.primary).get();
        // The trace section is named after the normalized camera id, so each open can be told
        // apart in traces.
        String sectionName = CameraIdsKt.normalizeCameraId(str) + "#openCamera";
        try {
            Trace.beginSection(sectionName);
            // API 28 and later open with an executor, taken from the lazily created executor;
            // older versions open with the scope's handler.
            if (Build.VERSION.SDK_INT >= 28) {
                cameraManager.getClass();
                AndroidApiHelper.openCamera(cameraManager, str, (Executor) ioScope.lazyExecutor.getValue(), stateCallback);
            } else {
                cameraManager.openCamera(str, stateCallback, ioScope.getHandler());
            }
        } finally {
            // endSection runs in finally, so sections stay balanced even when opening throws
            // CameraAccessException.
            Trace.endSection();
        }
        return Unit.INSTANCE;
    }

    @Override
    public boolean process(Object obj, File file, Options fileMetadata) {
        Resource callback11 = (Resource) obj;
        // The resource must hold a BitmapDrawable. Its bitmap is wrapped with the pool in primary,
        // and the bitmap encoder in secondary does the writing.
        return ((BitmapFileEncoder) this.secondary).process(new BitmapResource(((BitmapDrawable) callback11.get()).getBitmap(), (BitmapPool) this.primary), file, fileMetadata);
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        // Null, number listeners and listeners that are already emoji listeners come back
        // unchanged; any other listener is wrapped once.
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        if (!(keyListener instanceof EmojiKeyListener) && keyListener != null) {
            if (keyListener instanceof NumberKeyListener) {
                return keyListener;
            }
            return new EmojiKeyListener(keyListener);
        }
        return keyListener;
    }

    /**
     * Counterpart of acquireIfOpen. Example: a count of 1 drops to 0 without error, while a count
     * of 0 drops to -1 and throws, which means unblock2 ran more often than the acquisitions.
     */
    public void unblock2() {
        synchronized (this) {
            ((AtomicInteger) this.primary).decrementAndGet();
            if (((AtomicInteger) this.primary).get() >= 0) {
            } else {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    public FlexHolder(ConnectionManager connectionManager, SqlDriver sqlDriver) {
        this.kind = 8;
        // A null driver fails here, before either slot is set.
        sqlDriver.getClass();
        this.secondary = connectionManager;
        this.primary = sqlDriver;
    }

    public EmojiInputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        InputConnection inputConnectionWrapper;
        TaggedDelegate taggedDelegate = (TaggedDelegate) this.secondary;
        // A null connection gives null; a connection that is already an emoji connection is reused
        // instead of being wrapped again.
        if (inputConnection == null) {
            inputConnectionWrapper = null;
        } else {
            GifState gifState = (GifState) taggedDelegate.payload;
            if (!(inputConnection instanceof EmojiInputConnection)) {
                inputConnection = new EmojiInputConnection(editorInfo, inputConnection, (EditText) gifState.editText);
            }
            inputConnectionWrapper = inputConnection;
        }
        return (EmojiInputConnection) inputConnectionWrapper;
    }

    @Override
    public Object lookup(Object obj) {
        // getClass() only checks for null. The whole body is read as one string and then resolved
        // by the delegate with the serializer in primary.
        ResponseBody responseBody = (ResponseBody) obj;
        responseBody.getClass();
        Wrapper wrapper = (Wrapper) this.secondary;
        Serializer2 serializer = (Serializer2) this.primary;
        String body = responseBody.string();
        return ((CallbackBase) wrapper.delegate).resolve(body, serializer);
    }

    /**
     * Builds one constraint set from the parser and stores it in the SparseArray in secondary,
     * keyed by the first "id" attribute. With no id attribute nothing is parsed or stored.
     */
    public void parseConstraintSet(Context context, XmlResourceParser xmlResourceParser) {
        Gravities gravities = new Gravities();
        int attributeCount = xmlResourceParser.getAttributeCount();
        for (int i2 = 0; i2 < attributeCount; i2++) {
            String attributeName = xmlResourceParser.getAttributeName(i2);
            String attributeValue = xmlResourceParser.getAttributeValue(i2);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int i;
                // A value with a slash is looked up by the name after the first slash.
                if (attributeValue.contains("/")) {
                    String substring = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    i = context.getResources().getIdentifier(substring, "id", context.getPackageName());
                } else {
                    i = -1;
                }
                // A value without a slash drops its first character and parses the rest as a
                // decimal id. Example: "x5" gives 5. Text that is not numeric throws
                // NumberFormatException.
                if (i == -1 && attributeValue.length() > 1) {
                    i = Integer.parseInt(attributeValue.substring(1));
                }
                try {
                    int eventType = xmlResourceParser.getEventType();
                    ConstraintEntry entry = null;
                    parse:
                    for (; eventType != 1; eventType = xmlResourceParser.next()) {
                        if (eventType != 0) {
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    // End tags are compared in lower case. Closing a guideline,
                                    // constraint or constraintoverride stores the current entry
                                    // under its id and clears it; any other end tag is ignored.
                                    switch (xmlResourceParser.getName().toLowerCase(Locale.ROOT)) {
                                        case "guideline":
                                            break;
                                        case "constraint":
                                            break;
                                        case "constraintoverride":
                                            break;
                                        case "constraintset":
                                            break parse;
                                        default:
                                            continue;
                                    }
                                    gravities.constraints.put(entry.id, entry);
                                    entry = null;
                                }
                            } else {
                                // Start tags are matched by exact case. Constraint, Guideline,
                                // Barrier and ConstraintOverride start a new entry, and the
                                // sub-tags load into the current entry, so a sub-tag outside a
                                // constraint throws.
                                switch (xmlResourceParser.getName()) {
                                    case "Layout":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        entry.layout.load(context, Xml.asAttributeSet(xmlResourceParser));
                                        continue;
                                    case "Motion":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        entry.motion.load(context, Xml.asAttributeSet(xmlResourceParser));
                                        continue;
                                    case "ConstraintOverride":
                                        entry = Gravities.create(context, Xml.asAttributeSet(xmlResourceParser), true);
                                        continue;
                                    case "PropertySet":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        entry.propertySet.load(context, Xml.asAttributeSet(xmlResourceParser));
                                        continue;
                                    case "Transform":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        entry.transform.load(context, Xml.asAttributeSet(xmlResourceParser));
                                        continue;
                                    case "Guideline":
                                        entry = Gravities.create(context, Xml.asAttributeSet(xmlResourceParser), false);
                                        entry.layout.isGuideline = true;
                                        continue;
                                    case "CustomMethod":
                                        // CustomMethod and CustomAttribute fall out of the switch
                                        // and both read custom attributes into the current entry.
                                        break;
                                    case "Barrier":
                                        entry = Gravities.create(context, Xml.asAttributeSet(xmlResourceParser), false);
                                        entry.layout.barrierDirection = 1;
                                        continue;
                                    case "CustomAttribute":
                                        break;
                                    case "Constraint":
                                        entry = Gravities.create(context, Xml.asAttributeSet(xmlResourceParser), false);
                                        continue;
                                    default:
                                        continue;
                                }
                                if (entry == null) {
                                    throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                }
                                TypedAttrValue.readAttributes(context, xmlResourceParser, entry.customAttributes);
                            }
                        } else {
                            xmlResourceParser.getName();
                        }
                    }
                } catch (XmlPullParserException e) {
                } catch (IOException e2) {
                }
                ((SparseArray) this.secondary).put(i, gravities);
                // Parse errors are swallowed, so a partly filled set is still stored. The method
                // returns after the first id attribute.
                return;
            }
        }
    }

    /**
     * Creates the pending map on the first put; the entries stay invisible to readers until
     * buildMap merges them.
     */
    public void put2(AttributeKey attributeKey, Object obj) {
        IdentityHashMap identityHashMap = (IdentityHashMap) this.secondary;
        if (identityHashMap == null) {
            identityHashMap = new IdentityHashMap(1);
            this.secondary = identityHashMap;
        }
        identityHashMap.put(attributeKey, obj);
    }

    /**
     * Same fan-out as notifyClosed, but for a successful configuration.
     */
    public void notifyConfigured(String str) {
        str.getClass();
        for (CameraCaptureSession.StateCallback stateCallback : (List<CameraCaptureSession.StateCallback>) ((AtomicRef) this.secondary).callbacks) {
            stateCallback.onConfigured((CaptureSessionWrapper) this.primary);
        }
    }

    /**
     * Here the first object goes into secondary and the second into primary, which is the reverse
     * of the (Object, int, Object) constructor.
     */
    public FlexHolder(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Both slots stay null.
     */
    public FlexHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * The first object goes into primary and the second into secondary.
     */
    public FlexHolder(Object obj, int i, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Only the button and the click target are stored.
     */
    public FlexHolder(LinearLayout linearLayout, Button button, ClickTarget clickTarget) {
        this.kind = 2;
        this.primary = button;
        this.secondary = clickTarget;
    }

    /**
     * Starts with a count of 0 and the closed flag false, the state that acquireIfOpen and
     * unblock2 expect.
     */
    public FlexHolder(ClosingAdapter closingAdapter) {
        this.kind = 20;
        this.primary = new AtomicInteger(0);
        this.secondary = new AtomicBoolean(false);
    }

    public FlexHolder(EditText editText) {
        this.kind = 4;
        this.primary = editText;
        // The TaggedDelegate built from the same EditText is what setInitCallbackEnabled and
        // createInputConnection read.
        this.secondary = new TaggedDelegate(editText);
    }

    public FlexHolder(String str) {
        this.kind = 7;
        PolicyRegistry registry = PolicyRegistry.getInstance();
        // Both the registry and the default policy name are checked, so a null for either throws
        // NullPointerException with that label.
        Preconditions.checkNotNull(registry, "registry");
        this.primary = registry;
        Preconditions.checkNotNull(str, "defaultPolicy");
        this.secondary = str;
    }

    public FlexHolder(int i) {
        this.kind = i;
        // Kind 16 nests a kind-15 holder, which goes through the default branch: a session wrapper
        // in primary and a box around an empty list in secondary.
        switch (i) {
            case 16:
                StateHolder stateHolder = new StateHolder();
                stateHolder.value = ImageUtils.newObjectBox(EmptyList.INSTANCE);
                this.primary = stateHolder;
                this.secondary = new FlexHolder(15);
                return;
            case 17:
                DefaultProvider defaultProvider = DefaultProvider.INSTANCE;
                Dispatcher dispatcher = Dispatcher.INSTANCE;
                dispatcher.getClass();
                defaultProvider.getClass();
                this.primary = defaultProvider;
                this.secondary = dispatcher;
                return;
            case 29:
                this.primary = new HashMap();
                // Matches releaseLock: an empty key map in primary and a lock pool in secondary.
                this.secondary = new ParserPool(1);
                return;
            default:
                this.primary = new CaptureSessionWrapper();
                this.secondary = ImageUtils.newObjectBox(EmptyList.INSTANCE);
                return;
        }
    }

    public FlexHolder(CameraInfo2 cameraInfo2) {
        this.kind = 23;
        this.primary = cameraInfo2;
        CameraDevice2 device = cameraInfo2.device;
        CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        key.getClass();
        // Construction fails with NullPointerException when the camera does not report an active
        // array size; animateShow needs that rectangle.
        Object value = ((CameraCharacteristicsReader) device).getValue(key);
        value.getClass();
        this.secondary = (Rect) value;
    }

    public FlexHolder(int i, Object obj) {
        this.kind = i;
        // Only primary is set; secondary stays null.
        this.primary = obj;
    }

    public FlexHolder(ValueSupplier3 valueSupplier3, IoScope ioScope) {
        this.kind = 13;
        valueSupplier3.getClass();
        // Both collaborators that openCamera uses must be non-null.
        ioScope.getClass();
        this.primary = valueSupplier3;
        this.secondary = ioScope;
    }

    public FlexHolder(CardLayout cardLayout) {
        this.kind = 18;
        // Only secondary is set, and setBounds reads it.
        this.secondary = cardLayout;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable passes through unchanged. The RuntimeException
        // return type lets callers write throw sneakyThrow(...) so the compiler treats that path
        // as ending.
        throw (T) thrown;
    }

    static {
        Float f2 = 1.0f;
        Float f = 0.0f;
        // A zero range goes into primary and a unit range into secondary, with kind 1.
        defaultInstance = new FlexHolder(new ValueRange(f, f), 1, new ValueRange(f2, f2));
    }
}
