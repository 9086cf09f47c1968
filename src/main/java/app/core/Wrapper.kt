/*
 * Holds one object in `delegate` and forwards each interface method to it, casting it on every
 * call to the concrete type that method needs. The secondary constructors fix which pair of `kind`
 * and delegate a wrapper holds: for example the Int constructor stores a Logger for 8, an InitTask
 * for 27, nothing for 29 and a PoolRecycler otherwise, while the DaemonThreadFactory constructor
 * stores a thread pool. A method only works on a wrapper whose delegate matches its cast, and
 * calling it on any other wrapper ends in a cast exception. Only onNext reads `kind` itself; every
 * other method relies on the delegate's type.
 */
package app.core

import com.bumptech.glide.load.Options
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Size
import android.util.TypedValue
import android.view.Surface
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import com.github.javiersantos.piracychecker.callbacks.DoNotAllowCallback
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError
import com.github.javiersantos.piracychecker.enums.PirateApp
import com.google.common.base.Preconditions
import com.google.common.io.BaseEncoding
import com.valdanex.cashreader.R
import com.valdanex.cashreader.ui.SplashActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.EnumMap
import java.util.Optional
import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

class Wrapper(val kind: Int, var delegate: Any?) : Worker2, ResultFinder, ImageAnalysisPipe, UseCaseController, DoNotAllowCallback, ItemChangeListener, ResultCallback, ResultObserver, FileProcessor, SqlDriver, FlingTarget {
    companion object {
        @JvmStatic
        fun fromCameraInfo(image: ImageInfo?): SizedImage? {
            // A null image passes through as null, so the acquire methods return null when the
            // delegate has no frame to give.
            if (image == null) {
                return null
            }
            // The tag set is always empty; only the timestamp from the image's capture info goes
            // into the metadata, and the size comes from the image's own width and height.
            val tags = TagSet.EMPTY
            return SizedImage(
                image,
                Size(image.width, image.height),
                ImageMetadataHolder(CaptureMetadata(null, tags, image.getCaptureInfo().getTimestamp()))
            )
        }

        // Hex of the buffer, cut to the first 64 bytes.
        @JvmStatic
        fun abbreviate(b: Buffer3): String {
            val size = b.size
            // Buffers of at most 64 bytes are shown whole with no ellipsis; a 100-byte buffer
            // snapshots only its first 64 bytes, giving 128 hex characters followed by "...".
            if (size <= 64L) {
                return b.snapshot().hex()
            }
            return b.snapshot(minOf(size, 64L).toInt()).hex() + "..."
        }
    }
    /**
     * The owner argument is not kept; only kind and delegate are stored.
     */
    constructor(owner: Any?, kind: Int, delegate: Any?) : this(kind, delegate)
    constructor(preferences: AppPreferences) : this(5, preferences)
    /**
     * The primary constructor first stores a null delegate, and the when block then fills it
     * according to i.
     */
    constructor(i: Int) : this(i, null) {
        when (i) {
            8 -> {
                val level = Level.FINE
                val logger = Logger.getLogger(ErrorHandler2::class.java.name)

                Preconditions.checkNotNull(level, "level")
                Preconditions.checkNotNull(logger, "logger")
                this.delegate = logger
            }
            // The FactorySwitch is built with code 11 and this wrapper, then wrapped in an
            // InitTask that becomes the delegate.
            27 -> {
                val q = FactorySwitch(11, this)
                delegate = InitTask(q)
            }
            // Kind 29 keeps the null delegate.
            29 -> {

            }
            else -> {
                // Every value of i other than 8, 27 and 29 gets a PoolRecycler built with 500L.
                this.delegate = PoolRecycler(500L)
            }
        }
    }
    constructor(source: nn1) : this(17, source)
    constructor(holder: DatabaseHolder) : this(24, holder)
    /**
     * The CoreUtils argument is not kept; the delegate is a new object box made from
     * LoadState.PENDING, the state that resumeCoroutine and setStateCreated later move on from.
     */
    constructor(utils: CoreUtils) : this(18, ImageUtils.newObjectBox(LoadState.PENDING))
    constructor(cancellable: Cancellable3) : this(15, cancellable) {
        val q = RegisterSelectFunction
    }
    /**
     * The pool has no core threads and no upper thread limit. A SynchronousQueue holds no tasks,
     * so each task goes straight to a thread: new threads are made from f as needed, and idle ones
     * end after 60 seconds.
     */
    constructor(f: DaemonThreadFactory) : this(28, null) {
        val q = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            f
        )
        this.delegate = q
    }

    suspend fun resumeCoroutine() {
        // A compare-and-set moves the state from PENDING to CREATING; if the state is anything
        // other than PENDING the call throws, so this move can succeed at most once.
        if (!(delegate as AtomicRef).casValue(LoadState.PENDING, LoadState.CREATING)) {
            throw NullPointerException()
        }
    }

    /**
     * The stage is wrapped, together with this wrapper, in an IndexedCallback with code 17 before
     * it reaches the delegate's analyzer.
     */
    override fun setAnalyzer(mi: CaptureStage, executor: Executor) {
        (delegate as Factory).setAnalyzer(IndexedCallback(this, 17, mi), executor)
    }

    override fun flushPending() {
        (delegate as Factory).flushPending()
    }

    /**
     * Boxes the int format codes into a nullable Integer array. Returns null when the map is null
     * or when the query throws a NullPointerException or IllegalArgumentException; those
     * exceptions are logged and swallowed.
     */
    fun getSupportedFormats(): Array<Int?>? {
        var x: IntArray? = null
        try {
            x = (delegate as StreamConfigurationMap?)?.getOutputFormats()
        } catch (e: NullPointerException) {

            Log2.e("StreamConfigurationMapCompatBaseImpl")
            x = null

        } catch (e: IllegalArgumentException) {

            Log2.e("StreamConfigurationMapCompatBaseImpl")
            x = null

        }
        if (x != null) {
            val r = arrayOfNulls<Int>(x.size)
            for (i in x.indices) {
                r[i] = x[i]
            }
            return r
        }
        return null
    }

    override fun close() {
        (delegate as Factory).close()
    }

    override fun getWidth(): Int {
        return (delegate as Factory).width
    }

    override fun getRequestCall(): RequestCall {
        return delegate as RequestCall
    }

    /**
     * Loops until the request state is canceled. Each round takes the next call and returns its
     * descriptor when the call is done or has nothing further to follow.
     */
    override fun nextResult(): WorkResult? {
        var ioe: IOException? = null
        while (!(delegate as RequestCall).state.canceled) {
            try {
                val call = (delegate as RequestCall).nextCall()
                if (call.isDone) return call.descriptor
                var result = call.result
                // When the result has neither a follow-up nor a failure, the call's state is used
                // instead; if that has neither as well, the descriptor is returned.
                if (result.next == null && result.failure == null) result = call.state

                val next = result.next
                val failure = result.failure
                if (failure != null) throw failure
                if (next != null) {
                    (delegate as RequestCall).pending.addFirst(next)
                    continue
                }

                return call.descriptor
            } catch (e: IOException) {
                // The first IOException is kept and each later one is attached to it as
                // suppressed, so a single exception reports every failed attempt.
                if (ioe == null) {
                    ioe = e
                } else {
                    Throwables2.addSuppressed(ioe, e)
                }
                // If cancel(null) returns false, the collected exception is thrown; otherwise the
                // loop checks the canceled flag again.
                if (!(delegate as RequestCall).cancel(null)) throw ioe
            }

        }
        // Reached only after the loop sees state.canceled, which is reported with the message
        // "Canceled".
        FactoryAdapter.throwIOSimple("Canceled")
        return null
    }


    override fun onFailure(t: Throwable?) {

    }

    override fun accept(disposable: Disposable?) {
        (delegate as ResultObserver).accept(disposable)
    }

    override fun onError(e: Throwable) {
        var error = e
        try {
            // Reading the message can itself throw. Such a secondary error is rethrown when fatal;
            // otherwise it is joined with the original in a CompositeFailure, so the observer
            // still receives exactly one error.
            error.message
        } catch (e1: Throwable) {
            Log2.throwIfFatal(e1)
            error = CompositeFailure(error, e1)
        }
        (delegate as ResultObserver).onError(error)
    }

    /**
     * Logs the error name and the pirate app name, which is null when no app was given, then shows
     * a dialog on the delegate activity with the app name when known and the error name otherwise.
     */
    override fun doNotAllow(error: PiracyCheckerError, app: PirateApp?) {
        val strings = TypeUtils.encodedStrings
        StringDecoder.decode(-3711774928120L, strings)
        AppLog.instance.debug(
            StringBuilder(StringDecoder.decode(-3737544731896L, strings))
                .append(error.name)
                .append(StringDecoder.decode(-3810559175928L, strings))
                .append(app?.name)
                .toString()
        )
        DialogHelper.showDialog((delegate as FragmentActivity), (if (app != null) app.name else error.name))
    }

    /**
     * Kind 20 forwards the value to the wrapped observer; every other kind ignores the value and
     * runs the delegate as a ScheduledRunnable.
     */
    override fun onNext(o: Any?) {
        when (kind) {
            20 -> {
                (delegate as ResultObserver).onNext(o)
                return
            }
        }
        return (delegate as ScheduledRunnable).run()
    }

    override fun getMaxImages(): Int {
        return (delegate as Factory).maxImages
    }

    override fun getHeight(): Int {
        return (delegate as Factory).height
    }

    override fun apply(o: Any?): Any? {
        // The single argument is wrapped in a one-element array for the stream helper held as the
        // CallbackHolder's handler.
        return ((delegate as CallbackHolder).handler as StreamHelper).apply(arrayOf(o))
    }

    override fun getRotation(): Int {
        return (delegate as Factory).rotation
    }

    override fun acquireLatestImage(): ImageInfo? {
        return fromCameraInfo((delegate as Factory).acquireLatestImage())
    }

    override fun acquireNextImage(): ImageInfo? {
        return fromCameraInfo((delegate as Factory).acquireNextImage())
    }

    override fun getSurface(): Surface {
        return (delegate as Factory).getSurface()
    }

    /**
     * The name argument is not used; each call wraps the holder's writable database in a new
     * StatementPreparer.
     */
    override fun prepareStatement(name: String): SqlConnection {
        return StatementPreparer((delegate as DatabaseHolder).getWritableDatabase())
    }

    fun setStateCreated() {
        // The state is set to CREATED unconditionally, and only afterwards compared; so if it was
        // CREATING, CREATED is still stored before the exception is thrown.
        if (AtomicRef.STATE_UPDATER.getAndSet((delegate as AtomicRef), LoadState.CREATED) == LoadState.CREATING) {
            throw NullPointerException()
        }
    }

    /**
     * Every code n is passed to the install receiver as its result code; for codes 6, 7 and 8 the
     * payload is read as a Throwable.
     */
    override fun onItemChanged(n: Int, o: Any?) {
        if (n == 6 || n == 7 || n == 8) {
            val t = (o as Throwable?)
        }
        return (delegate as ProfileInstallReceiver).setResultCode(n)
    }

    override fun stopFling() {
        (delegate as NestedScrollView).mScroller.abortAnimation()
    }

    override fun getVerticalScrollFactor(): Float {
        return -(delegate as NestedScrollView).getVerticalScrollFactorCompat()
    }

    /**
     * A zero velocity returns false and leaves any running fling alone. Otherwise the scroller's
     * running animation is aborted first, and the velocity is truncated to an int, so 1234.9
     * becomes 1234.
     */
    override fun startFling(velocity: Float): Boolean {
        if (velocity == 0.0f) {
            return false
        }
        stopFling()
        (delegate as NestedScrollView).fling(velocity.toInt())
        return true
    }

    fun getSupportedSizes(format: Int): Array<Size>? {
        // A null map yields null rather than an empty array.
        return (delegate as StreamConfigurationMap?)?.getOutputSizes(format)
    }

    fun getMinFrameDuration(format: Int, size: Size): Long {
        // A null map yields 0 rather than null.
        return (delegate as StreamConfigurationMap?)?.getOutputMinFrameDuration(format, size)
            ?: 0L
    }

    /**
     * Reads the splash attributes from the activity theme into one reused TypedValue. The animated
     * icon is applied only when its attribute resolves, and the post-splash theme only when its
     * attribute resolves.
     */
    fun applySplashTheme() {
        val t = TypedValue()
        val activity = (delegate as SplashActivity)
        val theme = activity.theme
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, t, true)
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, t, true)) {
            CertificateChainCleaner.applyAnimatedIcon(activity, t.resourceId);
        }
        theme.resolveAttribute(R.attr.splashScreenIconSize, t, true)
        val s = t;
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, s, true)) {
            // A zero resource id names no theme, so setTheme is skipped.
            if (s.resourceId != 0) activity.setTheme(s.resourceId)
        }
    }

    /**
     * Each log method below checks this first, so its message strings and buffer hex are built
     * only when FINE is enabled.
     */
    fun isDebugLogging(): Boolean {
        return (delegate as Logger).isLoggable(Level.FINE)
    }

    fun logRstStream(direction: Direction, streamId: Int, errorCode: ErrorCode3) {
        if (isDebugLogging()) {
            (delegate as Logger).log(
                Level.FINE,
                direction.toString() + " RST_STREAM: streamId=$streamId" + " errorCode=" + errorCode
            )
        }
    }

    /**
     * Builds "/path" from the request and, when a payload is given, marks the stream as having a
     * query and appends "?" plus the payload in the chosen BaseEncoding. The diagnostics scope is
     * closed in finally even when encoding or writing throws.
     */
    fun sendQueryRequest(metadata: Metadata, s: ByteArray?) {
        val d2 = Diagnostics.start()
        try {
            var requestPart = "/" + (delegate as ClientStream).request.path
            if (s != null) {
                (delegate as ClientStream).hasQuery = true
                requestPart += "?" + BaseEncoding.else_.default_(s, s.size)
            }
            // The write runs under the query writer's lock, so concurrent callers cannot
            // interleave their writes.
            synchronized((delegate as ClientStream).queryWriter.lock) {
                (delegate as ClientStream).queryWriter.writeQuery(
                    metadata, requestPart
                )
            }
        } finally {
            d2.close()
        }
    }

    fun logWindowUpdate(direction: Direction, streamId: Int, windowSizeIncrement: Long) {
        if (isDebugLogging()) {
            (delegate as Logger).log(
                Level.FINE,
                direction.toString() + " WINDOW_UPDATE: " +
                        "streamId=" + streamId + " windowSizeIncrement=" + windowSizeIncrement
            )
        }
    }

    fun logPing(direction: Direction, payload: Long) {
        if (isDebugLogging()) {

            (delegate as Logger).log(
                Level.FINE,
                direction.toString() + " PING: ack=false" + " bytes=" + payload
            )
        }
    }

    fun logData(
        direction: Direction,
        streamId: Int,
        buffer: Buffer3,
        length: Int,
        endStream: Boolean
    ) {
        if (isDebugLogging()) {
            (delegate as Logger).log(
                Level.FINE,
                direction.toString() + " DATA: streamId=" + streamId +
                        " endStream=" + endStream + " length=" + length + " bytes=" + abbreviate(buffer)
            )
        }
    }

    override fun resolve(value: Any?): Any? {
        return Optional.ofNullable((delegate as UseCaseController).resolve(value as ResponseBody))
    }

    fun logGoAway(
        direction: Direction, lastStreamId: Int, errorCode: ErrorCode3,
        debugData: ByteString2
    ) {
        // The length field reports the full size of the debug data, while the bytes field shows at
        // most its first 64 bytes, through a temporary Buffer3 that debugData is written into.
        if (isDebugLogging()) {
            (delegate as Logger).log(
                Level.FINE,
                direction.toString() + " GO_AWAY: lastStreamId=" + lastStreamId +
                        " errorCode=" + errorCode + " length=" + debugData.size() + " bytes=" + abbreviate(
                    Buffer3().apply {
                        write(debugData)
                    })
            )
        }
    }

    fun logSettings(direction: Direction, settings: AlertDialogBuilder) {
        if (isDebugLogging()) {
            (delegate as Logger).log(
                Level.FINE,
                direction.toString() + " SETTINGS: ack=false settings="
                        + EnumMap<SettingId, Int>(SettingId::class.java).also { enumMap ->
                    for (key in SettingId.values()) {
                        // A setting is included only if its bit is set in enabledMask. For
                        // example, with mask 0b100 only the id whose getBit() is 2 is added, with
                        // settingValues[2]. The EnumMap prints the settings in enum order.
                        if (((1 shl key.getBit()) and settings.enabledMask) != 0) enumMap.put(
                            key,
                            (settings.settingValues as IntArray)[key.getBit()]
                        )
                    }
                }.toString()
            )
        }
    }

    /**
     * Copies the stream into the file through a 64 KiB array borrowed from the pool. Returns true
     * once everything is written and closed, and false on any IOException.
     */
    override fun process(input: Any?, file: File, arrayPool: Options): Boolean {
        val inputStream = input as InputStream
        val value = (delegate as ArrayPoolCache).get(
            65536,
            ByteArray::class.java
        ) as ByteArray
        var os: OutputStream? = null
        return try {
            os = FileOutputStream(file)
            var read: Int
            while (inputStream.read(value).also { read = it } != -1) {
                os.write(value, 0, read)
            }
            // Closing inside try means a failure while closing also returns false; closing the
            // FileOutputStream again in finally does nothing more.
            os.close()
            true
        } catch (e: IOException) {
            false
        } finally {
            // This close covers the paths where reading or writing threw. Its own IOException is
            // ignored, so the array always goes back to the pool.
            try {
                os?.close()
            } catch (e: IOException) {
                // Do nothing.
            }
            (delegate as ArrayPoolCache).put(value)
        }
    }
}
