/*
 * Gathers static helpers for four jobs: camera support (mapping camera error codes and binding use
 * cases through a shared adapter provider), coroutine plumbing (launching jobs, switching context,
 * awaiting a Task, reporting undelivered elements), color math between sRGB, XYZ and a lightness
 * value, and strict text parsing of instants into epoch seconds plus nanoseconds. Most helpers
 * stand alone, but some delegate: callUndeliveredElement wraps callUndeliveredHandler,
 * startDeferredDefaults resolves its mask and calls startDeferred, and parseInstant builds a
 * ParsedInstant or ParseError that toInstant turns into the value. The only shared mutable state
 * is in the companion: cameraAdapterProvider must be assigned before bindUseCases runs, and
 * enabled is a volatile flag. The abstract members form a contract for subclasses, of which
 * getSingleGroup builds on getGroups.
 */
package app.core

import android.os.Bundle
import android.util.Range
import android.view.View
import com.google.android.gms.tasks.Task
import com.google.common.base.Preconditions
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import sun.misc.Unsafe

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
abstract class CoreHelpers : HelperContract {

    companion object {

        /**
         * Read by bindUseCases, which calls Fail.state instead of binding while this is null, so
         * it has to be assigned first.
         */
        @JvmField
        var cameraAdapterProvider: UseCaseAdapterProvider? = null

        @JvmField
        var shortTimeoutMs: Long = 3000L

        @JvmField
        var longTimeoutMs: Long = 30000L

        @JvmField
        var retryCount: Int = 3

        /**
         * Volatile so a write on one thread is seen by readers on others; the accessors add no
         * logic.
         */
        @Volatile
        var enabled: Boolean = true
            get() = field
            set(value) {
                field = value
            }

        /**
         * A 3x3 matrix applied row by row to an RGB triple, paired with lmsToRgbMatrix for the way
         * back.
         */
        @JvmField
        val rgbToLmsMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField
        val lmsToRgbMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * labToArgb multiplies its three scale factors by these entries, in X, Y, Z order, before
         * converting.
         */
        @JvmField
        val whitePoint: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

        /**
         * The middle row sums to exactly 1.0 (0.2126 + 0.7152 + 0.0722), so a gray with equal
         * channels maps to the same Y value.
         */
        @JvmField
        val rgbToXyzMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        /**
         * Attribute keys identified by their string names, for the remote address, local address
         * and SSL session of a transport.
         */
        @JvmField
        val remoteAddrAttr: AttributeKey<Any> = AttributeKey("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR")

        @JvmField
        val localAddrAttr: AttributeKey<Any> = AttributeKey("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR")

        @JvmField
        val sslSessionAttr: AttributeKey<Any> = AttributeKey("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION")

        @JvmField
        val durations: Array<TimeSpan> = arrayOf(
            TimeSpan(120000000000L),
            TimeSpan(300000000000L)
        )

        @JvmStatic
        fun mapCameraError(error: Int): CameraStateError? {
            // Several input codes share one output: 0, 5, 7, 8, 11, 12 and 13 all become 6, and 1
            // and 6 both become 2; for example error 3 yields CameraStateError(5).
            val bcase: Int = when (error) {
                0, 5, 7, 8, 11, 12, 13 -> 6
                1, 6 -> 2
                2 -> 1
                3 -> 5
                4 -> 3
                9 -> 4
                10 -> 7
                else -> {
                    // Codes outside 0..13 are reported to Diagnostics and give null, so callers
                    // must allow for no mapped error.
                    Diagnostics.reportError(CameraErrors.describe(error), "Unexpected CameraError: ")
                    return null
                }
            }
            return CameraStateError(bcase)
        }

        /** Bits 0 and 1 of [mask] select the default context and start mode. */
        @JvmStatic
        fun startJob(
            scope: TaskScope,
            context: CoroutineContext?,
            start: StartMode?,
            function: Function2<Any?, Any?, Any?>,
            mask: Int
        ): LaunchedTask {
            var jobContext = context
            var jobStart = start
            // Bit 0 replaces the given context and bit 1 replaces the given start mode; with mask
            // 3 both arguments are ignored.
            if ((mask and 1) != 0) {
                jobContext = kotlin.coroutines.lPt5.d
            }
            if ((mask and 2) != 0) {
                jobStart = StartMode.DEFAULT
            }
            // start must be non-null here unless bit 1 of mask was set, because of the !! that
            // follows.
            val context1: CoroutineContext = CoroutineContexts.newContext(scope, jobContext)
            // A lazy start mode gets a LazyLaunchedTask that keeps the block to run later;
            // otherwise the task is built without the block and the start mode runs it right away.
            val el: LaunchedTask = if (jobStart!!.isLazy()) LazyLaunchedTask(context1, function) else LaunchedTask(context1, true)
            jobStart.invoke(function, el, el)
            return el
        }

        @JvmStatic
        fun ensureTrue(condition: Boolean) {
            if (condition) {
                return
            }
            // Only reached when the condition is false; true returns with no side effect.
            Failures.raise()
        }

        @JvmStatic
        fun runInContext(
            context: CoroutineContext,
            function: Function2<Any?, Any?, Any?>,
            continuation: SuspendContinuation
        ): Any? {
            val context1: CoroutineContext = continuation.getContext()
            val context2: CoroutineContext
            // The fold over the new context picks between a plain plus on top of the caller's
            // context and a CoroutineContexts.merge of the two.
            if (!context.fold(false, ContextFold(2))) {
                context2 = context1.plus(context)
            } else {
                context2 = CoroutineContexts.merge(context1, context, false)
            }
            // Checks the merged context before any work starts, so a job that is no longer active
            // stops here.
            JobChecks.ensureActive(context2)
            val result: Any?
            if (context2 === context1) {
                val scoped = ScopedCoroutine(context2, continuation)
                result = CoroutineStarter.startUndispatched(scoped, true, scoped, function)
            } else {
                val interceptorKey = kotlin.coroutines.coM5.throws_
                // A different value under interceptorKey means the block must be dispatched
                // elsewhere, so it is started cancellable and the caller may have to suspend.
                if (context2.get(interceptorKey) != context1.get(interceptorKey)) {
                    val dispatched = DispatchedScope(context2, continuation)
                    Internals.startCancellable(function, dispatched, dispatched)
                    // Decision slot: 0 = undecided, 1 = suspended here, 2 = result already available.
                    while (true) {
                        val unsafe: Unsafe = UnsafeHolder.unsafe
                        val offset: Long = DispatchedScope.decisionOffset
                        // Races with the coroutine finishing: whoever moves the slot from 0 first
                        // wins. If completion already set it to 2, the result is returned or
                        // thrown at once instead of suspending.
                        val decision = unsafe.getIntVolatile(dispatched, offset)
                        if (decision != 0) {
                            if (decision == 2) {
                                val state = StateUnboxing.unbox(dispatched.state())
                                if (state is CompletedFailure) {
                                    throw state.cause
                                }
                                return state
                            }
                            // A 1 here means this caller already claimed the suspension once,
                            // which Fail.state treats as an invalid state.
                            Fail.state("Already suspended")
                            return null
                        }
                        // Winning the swap from 0 to 1 records that the caller suspends; a failed
                        // swap means the slot changed meanwhile, so the loop reads it again.
                        if (unsafe.compareAndSwapInt(dispatched, offset, 0, 1)) {
                            break
                        }
                    }
                    result = SuspendState.COROUTINE_SUSPENDED
                } else {
                    // Same interceptor but other context elements changed: the block runs on this
                    // thread, with the thread context installed around it.
                    val undispatched = UndispatchedScope(context2, continuation)
                    val scopeContext: CoroutineContext = undispatched.scopeContext
                    val oldState = ThreadContexts.update(scopeContext, null)
                    try {
                        result = CoroutineStarter.startUndispatched(undispatched, true, undispatched, function)
                    } finally {
                        // Runs in finally so the previous thread context comes back even when the
                        // block throws.
                        ThreadContexts.restore(scopeContext, oldState)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun callUndeliveredHandler(
            function: Function1<Any?, Unit>,
            element: Any?,
            existing: UndeliveredElementException?
        ): UndeliveredElementException? {
            return try {
                function.invoke(element)
                existing
            } catch (throwable: Throwable) {
                // A new exception is made when there is none yet, or when the existing one already
                // wraps this same throwable; otherwise the throwable is attached to the existing
                // one as suppressed, so one exception carries every handler failure.
                if (existing == null || existing.cause === throwable) {
                    return UndeliveredElementException(7, "Exception in undelivered element handler for $element", throwable)
                }
                ThrowableUtils.addSuppressed(existing, throwable)
                existing
            }
        }

        @JvmStatic
        fun callUndeliveredElement(
            function: Function1<Any?, Unit>,
            element: Any?,
            context: CoroutineContext
        ) {
            // Starts with no earlier exception, so any failure of the handler yields a fresh
            // UndeliveredElementException, which is passed to the context's exception handling.
            val exception = callUndeliveredHandler(function, element, null as UndeliveredElementException?)
            if (exception != null) {
                ExceptionHandling.handle(exception, context)
            }
        }

        @JvmStatic
        fun getLabEpsilon(): Float = Math.pow(0.5689655172413793, 3.0).toFloat() * 100.0f

        @JvmStatic
        fun buildEnumDescriptor(
            serialName: String?,
            esEnums: Array<Enum<*>>,
            ssElementNames: Array<String?>?,
            vvElementAnnotations: Array<Array<Annotation>?>?
        ): EnumSerializer {
            val descriptor: PluginDescriptor = EnumDescriptor(serialName, esEnums.size)
            var index = 0
            for (entry in esEnums) {
                val next = index + 1
                // Names come from ssElementNames by position when that array has a non-null entry
                // there; a null array, a short array or a null entry falls back to the enum
                // constant's own name.
                var str = ArrayUtils.getOrNull(index, ssElementNames) as String?
                if (str == null) {
                    str = entry.name
                }
                descriptor.addElement(str, false)
                val annotationArr = ArrayUtils.getOrNull(index, vvElementAnnotations) as Array<Annotation>?
                if (annotationArr != null) {
                    for (annotation in annotationArr) {
                        // Annotations go into the slot at the index the descriptor reports after
                        // addElement; the list for that slot is created lazily with capacity 1.
                        val elementIndex = descriptor.elementIndex
                        val lists = descriptor.elementAnnotations
                        var list: MutableList<Any?>? = lists[elementIndex]
                        if (list == null) {
                            list = ArrayList(1)
                            lists[descriptor.elementIndex] = list
                        }
                        list.add(annotation)
                    }
                }
                index = next
            }
            val serializer = EnumSerializer(serialName, esEnums)
            // The serializer is given the descriptor that now holds the names and annotations of
            // every constant.
            serializer.descriptor = descriptor
            return serializer
        }

        @JvmStatic
        fun newBoundedExecutor(flag: Boolean): ExecutorService {
            // Pool size is processors minus one, clamped to 2..4: 8 processors give min(7, 4) = 4
            // threads, and 2 processors give max(2, 1) = 2 threads.
            return Executors.newFixedThreadPool(
                max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                WorkerThreadFactory(flag)
            )
        }

        @JvmStatic
        fun throwUnknownField(index: Int): Nothing {
            // The message joins the fixed text with the index; the method never returns normally.
            throw UnknownFieldException(StringJoin.concat(index, "An unknown field for index "))
        }

        @JvmStatic
        fun srgbToLinear(component: Int): Float {
            // Scales 0..255 to 0..1 before applying the sRGB decoding curve.
            val f = component / 255.0f
            // Values above 0.04045 use the power curve and the rest the linear part; result is
            // scaled to 0..100, e.g. 255 gives ((1 + 0.055) / 1.055)^2.4 * 100 = 100, and 0 gives
            // 0.
            return 100.0f * (if ((f as Number).toFloat() > 0.04045f) (((f as Number).toFloat() + 0.055f) / 1.055f).pow(2.4f) else (f as Number).toFloat() / 12.92f)
        }

        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) {
            if (condition) {
                return
            }
            // Only reached on a false condition; the message goes to Fail.argument.
            Fail.argument(message)
        }

        @JvmStatic
        fun checkState(message: String, condition: Boolean) {
            if (condition) {
                return
            }
            // Only reached on a false condition; the message goes to Fail.state.
            Fail.state(message)
        }

        @JvmStatic
        fun startDeferred(
            scope: TaskScope,
            context: CoroutineContext?,
            start: StartMode,
            function: Function2<Any?, Any?, Any?>
        ): DeferredTask {
            val context1: CoroutineContext = CoroutineContexts.newContext(scope, context)
            // Same lazy versus eager choice as in startJob, but producing a DeferredTask that
            // holds the block's result.
            val c: DeferredTask = if (start.isLazy()) LazyDeferredTask(context1, function) else DeferredTask(context1, true)
            start.invoke(function, c, c)
            return c
        }

        @JvmStatic
        fun awaitTask(task: Task<*>, continuation: SuspendContinuation): Any? {
            // An already finished task is resolved here without suspending: a stored exception is
            // thrown first, then a cancellation reported by goto_ becomes a CancellationException,
            // and only then is the result returned.
            if (task.break_()) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.goto_()) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            // For an unfinished task the intercepted continuation is wrapped in a cancellable
            // waiter, and its cancellability is set up before the listener is registered.
            val waiter = CancellableWaiter(1, Interception.intercepted(continuation))
            waiter.initCancellability()
            val listener = TaskResumeListener(waiter, 6)
            // The listener is registered with the inline executor, so it runs on whichever thread
            // completes the task.
            task.abstract_(InlineExecutor.INSTANCE, listener)
            return waiter.getResult()
        }

        @JvmStatic
        fun checkInRange(value: Int, lower: Int, upper: Int, name: String) {
            // Both bounds are inclusive: value 3 with range [0, 3] passes, while 4 fails as too
            // high and -1 as too low.
            if (value < lower) {
                throw IllegalArgumentException("$name is out of range of [$lower, $upper] (too low)")
            }
            if (value > upper) {
                throw IllegalArgumentException("$name is out of range of [$lower, $upper] (too high)")
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            // Zero counts as valid; only negative values reach Failures.raise.
            if (value >= 0) {
                return
            }
            Failures.raise()
        }

        @JvmStatic
        fun labToArgb(f: Float): Int {
            // Inputs below 1 give -16777216, which as an ARGB int has alpha 0xFF and all color
            // channels zero; inputs above 99 give -1, with every channel 0xFF.
            if (f < 1.0f) {
                return -16777216
            }
            if (f > 99.0f) {
                return -1
            }
            // For input 50: f2 = 66 / 116 = 0.569, and its cube 0.184 becomes the Y factor because
            // 50 > 8, giving Y = 0.184 * 100 = 18.4.
            val f2 = (f + 16.0f) / 116.0f
            // The Y factor uses the cube above 8 and the linear f / 903.2963 at or below it.
            val f3 = if (f > 8.0f) f2 * f2 * f2 else f / 903.2963f
            val f4 = f2 * f2 * f2
            // The X and Z factors switch on the cube itself against 0.008856452; their linear
            // branch simplifies back to f / 903.2963, so f5 and f6 are always equal.
            val z = f4 > 0.008856452f
            val f5 = if (z) f4 else (f2 * 116.0f - 16.0f) / 903.2963f
            val f6 = if (z) f4 else (f2 * 116.0f - 16.0f) / 903.2963f
            val fArr: FloatArray =
                whitePoint
            // Each factor is scaled by the matching whitePoint entry before the XYZ triple is
            // converted to ARGB.
            return ColorMath.argbFromXyz(
                f5 * fArr[0],
                f3 * fArr[1],
                f6 * fArr[2]
            )
        }

        @JvmStatic
        fun getSavedStateBundle(key: String, bundle: Bundle): Bundle? {
            // Returns the nested bundle stored under key. A missing key or a value of another type
            // goes to Fail.argument, and null comes back only if that call returns.
            val saved = bundle.getBundle(key)
            if (saved != null) {
                return saved
            }
            Fail.argument(
                StringJoin.join(
                    "No valid saved state was found for the key '", key,
                    "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."
                )
            )
            return null
        }

        @JvmStatic
        fun checkNotNull(value: Any?, message: String) {
            // Only null reaches Fail.nullValue.
            if (value != null) {
                return
            }
            Fail.nullValue(message)
        }

        @JvmStatic
        fun parseInstant(text: String): InstantValue {
            val result: InstantParseResult = if (text.length != 0) run parse@{
                // A leading '+' or '-' is recorded and skipped; with neither, sign becomes ' ' and
                // the year starts at index 0.
                var sign = text[0]
                val yearStart: Int
                if (sign != '+' && sign != '-') {
                    yearStart = 0
                    sign = ' '
                } else {
                    yearStart = 1
                }
                var year = 0
                var pos = yearStart
                while (pos < text.length) {
                    val digit = text[pos]
                    // ':' is the character right after '9', so this test stops at the first
                    // character that is not an ASCII digit.
                    if ('0' > digit || digit >= ':') {
                        break
                    }
                    year = year * 10 + (text[pos].code - 48)
                    pos++
                }
                val yearDigits = pos - yearStart
                if (yearDigits > 10) {
                    return@parse Internals.parseFailure(text, "Expected at most 10 digits for the year number, got $yearDigits digits")
                }
                // A 10-digit year starting with '0' or '1' stays below Int.MAX_VALUE in the Int
                // accumulator; higher leading digits are rejected here.
                if (yearDigits == 10 && text[yearStart] >= '2') {
                    return@parse Internals.parseFailure(
                        text,
                        "Expected at most 9 digits for the year number or year 1000000000, got $yearDigits digits"
                    )
                }
                // Years need at least 4 digits; exactly 4 must be unsigned or '-', and more than 4
                // must carry a sign, so "2024" and "+12024" pass while "+2024" and "12024" fail.
                if (yearDigits < 4) {
                    return@parse Internals.parseFailure(text, "The year number must be padded to 4 digits, got $yearDigits digits")
                }
                if (sign == '+' && yearDigits == 4) {
                    return@parse Internals.parseFailure(
                        text,
                        "The '+' sign at the start is only valid for year numbers longer than 4 digits"
                    )
                }
                if (sign == ' ' && yearDigits != 4) {
                    return@parse Internals.parseFailure(text, "A '+' or '-' sign is required for year numbers longer than 4 digits")
                }
                if (sign == '-') {
                    year = -year
                }
                val length = text.length
                // After the year come "-MM-DDTHH:MM:SS" (15 characters), so fractionStart is the
                // first digit after a '.' at pos + 15; the length check makes sure at least one
                // character follows the seconds.
                val fractionStart = pos + 16
                if (length < fractionStart) {
                    return@parse Internals.parseFailure(text, "The input string is too short")
                }
                // Separators sit at fixed offsets from the end of the year: '-' at 0 and 3, 'T' or
                // 't' at 6, and ':' at 9 and 12.
                Internals.expectChar(text, "'-'", pos) { c: Char -> c == '-' }?.let { return@parse it }
                Internals.expectChar(text, "'-'", pos + 3) { c: Char -> c == '-' }?.let { return@parse it }
                Internals.expectChar(text, "'T' or 't'", pos + 6) { c: Char -> c == 'T' || c == 't' }?.let { return@parse it }
                Internals.expectChar(text, "':'", pos + 9) { c: Char -> c == ':' }?.let { return@parse it }
                Internals.expectChar(text, "':'", pos + 12) { c: Char -> c == ':' }?.let { return@parse it }
                val digitPositions = Internals.DIGIT_POSITIONS
                // Ten offsets from DIGIT_POSITIONS, taken from the end of the year, must each hold
                // a digit before the two-digit fields are read.
                for (k in 0 until 10) {
                    Internals.expectChar(text, "an ASCII digit", digitPositions[k] + pos) { c: Char -> c in '0'..'9' }
                        ?.let { return@parse it }
                }
                val month = Internals.twoDigits(text, pos + 1)
                var day = Internals.twoDigits(text, pos + 4)
                val hour = Internals.twoDigits(text, pos + 7)
                val minute = Internals.twoDigits(text, pos + 10)
                val second = Internals.twoDigits(text, pos + 13)
                // pos now points at the character after the seconds, either '.' or the start of
                // the offset.
                pos += 15
                val nanos: Int
                if (text[pos] == '.') {
                    pos = fractionStart
                    var fraction = 0
                    while (pos < text.length) {
                        val digit = text[pos]
                        if ('0' > digit || digit >= ':') {
                            break
                        }
                        fraction = fraction * 10 + (text[pos].code - 48)
                        pos++
                    }
                    val fractionDigits = pos - fractionStart
                    // One to nine fraction digits are accepted; ".123" gives fraction 123 with 3
                    // digits, scaled by the POWERS_OF_TEN entry at index 6.
                    if (1 > fractionDigits || fractionDigits >= 10) {
                        return@parse Internals.parseFailure(
                            text,
                            "1..9 digits are supported for the fraction of the second, got $fractionDigits digits"
                        )
                    }
                    nanos = fraction * Internals.POWERS_OF_TEN[9 - fractionDigits]
                } else {
                    nanos = 0
                }
                if (pos >= text.length) {
                    return@parse Internals.parseFailure(text, "The UTC offset at the end of the string is missing")
                }
                val offsetSign = text[pos]
                val offsetSeconds: Int
                if (offsetSign == '+' || offsetSign == '-') {
                    val offsetLength = text.length - pos
                    // A signed offset is "+HH", "+HH:MM" or "+HH:MM:SS", so its length must be 3,
                    // 6 or 9; longer text is truncated to 16 characters in the message.
                    if (offsetLength > 9) {
                        return@parse Internals.parseFailure(
                            text,
                            "The UTC offset string \"" +
                                Internals.truncate(text.subSequence(pos, text.length).toString(), 16) +
                                "\" is too long"
                        )
                    }
                    if (offsetLength % 3 != 0) {
                        return@parse Internals.parseFailure(
                            text,
                            "Invalid UTC offset string \"" + text.subSequence(pos, text.length).toString() + "\""
                        )
                    }
                    val colonPositions = Internals.OFFSET_COLON_POSITIONS
                    // Colon and digit positions past the end of a shorter offset are skipped, so
                    // "+05" checks only its two hour digits.
                    for (k in 0 until 2) {
                        val index = pos + colonPositions[k]
                        if (index >= text.length) {
                            break
                        }
                        if (text[index] != ':') {
                            return@parse Internals.parseFailure(
                                text,
                                StringBuilders.start("Expected ':' at index ", index, ", got '")
                                    .append(text[index]).append('\'').toString()
                            )
                        }
                    }
                    val offsetDigitPositions = Internals.OFFSET_DIGIT_POSITIONS
                    for (k in 0 until 6) {
                        val index = offsetDigitPositions[k] + pos
                        if (index >= text.length) {
                            break
                        }
                        val digit = text[index]
                        if ('0' > digit || digit >= ':') {
                            return@parse Internals.parseFailure(
                                text,
                                StringBuilders.start("Expected an ASCII digit at index ", index, ", got '")
                                    .append(text[index]).append('\'').toString()
                            )
                        }
                    }
                    val offsetHours = Internals.twoDigits(text, pos + 1)
                    val offsetMinutes: Int = if (offsetLength > 3) Internals.twoDigits(text, pos + 4) else 0
                    val offsetSecs: Int = if (offsetLength > 6) Internals.twoDigits(text, pos + 7) else 0
                    if (offsetMinutes > 59) {
                        return@parse Internals.parseFailure(text, "Expected offset-minute-of-hour in 0..59, got $offsetMinutes")
                    }
                    if (offsetSecs > 59) {
                        return@parse Internals.parseFailure(text, "Expected offset-second-of-minute in 0..59, got $offsetSecs")
                    }
                    // Hours up to 17 pass with any valid minutes and seconds, while 18 passes only
                    // as exactly 18:00:00; "+18:30" fails.
                    if (offsetHours > 17 && (offsetHours != 18 || offsetMinutes != 0 || offsetSecs != 0)) {
                        return@parse Internals.parseFailure(
                            text,
                            "Expected an offset in -18:00..+18:00, got " + text.subSequence(pos, text.length).toString()
                        )
                    }
                    offsetSeconds = (offsetMinutes * 60 + offsetHours * 3600 + offsetSecs) * (if (offsetSign == '-') -1 else 1)
                } else {
                    // Besides a signed offset, only 'Z' or 'z' is accepted, and it must be the
                    // last character.
                    if (offsetSign != 'Z' && offsetSign != 'z') {
                        return@parse Internals.parseFailure(text, "Expected the UTC offset at position $pos, got '$offsetSign'")
                    }
                    if (text.length != ++pos) {
                        return@parse Internals.parseFailure(text, "Extra text after the instant at position $pos")
                    }
                    offsetSeconds = 0
                }
                if (1 <= month && month < 13) {
                    if (1 <= day) {
                        val yearLowBits = year and 3
                        // Leap years are divisible by 4, excluding centuries unless divisible by
                        // 400: 2000 is leap, 1900 is not.
                        val isLeap = yearLowBits == 0 && (year % 100 != 0 || year % 400 == 0)
                        val maxDay = if (month != 2) {
                            if (month != 4 && month != 6 && month != 9 && month != 11) 31 else 30
                        } else {
                            if (isLeap) 29 else 28
                        }
                        if (day <= maxDay) {
                            if (hour > 23) {
                                return@parse Internals.parseFailure(text, "Expected hour in 0..23, got $hour")
                            }
                            if (minute > 59) {
                                return@parse Internals.parseFailure(text, "Expected minute-of-hour in 0..59, got $minute")
                            }
                            if (second > 59) {
                                return@parse Internals.parseFailure(text, "Expected second-of-minute in 0..59, got $second")
                            }
                            // Proleptic Gregorian day count from year 0; 719528 is the day of 1970-01-01.
                            val yearLong = year.toLong()
                            val plainDays = 365L * yearLong
                            val daysBeforeYear: Long
                            if (yearLong >= 0L) {
                                // For 1970: plainDays 719050, leapDays 1973/4 - 2069/100 = 493 -
                                // 20 = 473, plus 2369/400 = 5, giving 719528, so 1970-01-01 maps
                                // to epoch day 0.
                                val leapDays = (yearLong + 3L) / 4L - (yearLong + 99L) / 100L
                                daysBeforeYear = (yearLong + 399L) / 400L + leapDays + plainDays
                            } else {
                                val leapDays = yearLong / -4L - yearLong / -100L
                                daysBeforeYear = plainDays - (yearLong / -400L + leapDays)
                            }
                            // The formula counts February as 30 days, which is corrected below:
                            // month 3 gives (1101 - 362) / 12 = 61.
                            val daysBeforeMonth = daysBeforeYear + (month * 367 - 362) / 12
                            day--
                            var epochDay = daysBeforeMonth + day
                            // From March on, 1 day is taken off in leap years and 2 otherwise:
                            // 2000-03-01 gives 730485 + 61 + 0 - 1 = 730545, which is epoch day
                            // 11017.
                            if (month > 2) {
                                val adjusted = -1L + epochDay
                                if (yearLowBits == 0 && (year % 100 != 0 || year % 400 == 0)) {
                                    epochDay = adjusted
                                } else {
                                    epochDay += -2L
                                }
                            }
                            return@parse ParsedInstant(
                                (epochDay - 719528L) * 86400L + (minute * 60 + hour * 3600 + second) - offsetSeconds,
                                nanos
                            )
                        }
                    }
                    // Reached when the day is 0 or past the month's length, e.g. 30 for February.
                    Internals.parseFailure(text, "Expected a valid day-of-month for month $month of year $year, got $day")
                } else {
                    Internals.parseFailure(text, "Expected a month number in 1..12, got $month")
                }
            } else {
                ParseError(13, "An empty string is not a valid Instant", text, false)
            }
            return result.toInstant()
        }

        @JvmStatic
        @Throws(UseCaseBindException::class)
        fun bindUseCases(camera: CameraIdentity, group: UseCaseGroup, configSource: AdapterConfigSource) {
            val provider = cameraAdapterProvider
            if (provider != null) {
                val cameraId = camera.getCameraId()
                // The provider's repository resolves the camera id to a handle, whose info is
                // wrapped with the default camera config.
                val handle = (provider.cameraRepository as CameraRepository).getCamera(cameraId)
                val cameraInfo = CameraInfoWrapper(handle.getCameraInfo(), CameraConfigDefaults.DEFAULT)
                val settings = CompositionSettings.DEFAULT
                val adapter = UseCaseAdapter(
                    handle, null, cameraInfo, null, settings, settings,
                    provider.coordinator as AdapterCoordinator,
                    provider.specFactory as StreamSpecSource,
                    provider.configFactory as ConfigFactory
                )
                synchronized(adapter.lock) {}
                val effects = group.effects as List<*>
                synchronized(adapter.lock) {
                    // Effects and frame rate range from the group are stored on the adapter while
                    // its lock is held.
                    adapter.effects = effects
                }
                synchronized(adapter.lock) {}
                val frameRateRange = group.frameRateRange as Range<*>
                synchronized(adapter.lock) {
                    adapter.frameRateRange = frameRateRange
                }
                val useCases = group.useCases as List<Any?>
                Objects.toString(useCases)
                Objects.toString(configSource)
                Logger.isLoggable("CameraUseCaseAdapter")
                synchronized(adapter.lock) {
                    // The whole attach and spec computation runs under the adapter lock, so the
                    // use case set and config cannot change midway.
                    val primary = adapter.primaryCamera
                    val config = adapter.cameraConfig
                    primary.attach(config)
                    val secondary = adapter.secondaryCamera
                    if (secondary != null) {
                        secondary.attach(config)
                    }
                    // A LinkedHashSet keeps the attached use cases first and drops new ones
                    // already attached, in insertion order.
                    val set = LinkedHashSet<Any?>(adapter.attachedUseCases)
                    set.addAll(useCases)
                    val savedConfigs = UseCaseAdapter.collectConfigs(set, configSource)
                    try {
                        adapter.computeStreamSpecs(set, adapter.secondaryCamera != null)
                    } catch (e: IllegalArgumentException) {
                        throw UseCaseBindException(e)
                    } finally {
                        // In finally, so the configs saved before the computation come back
                        // whether it succeeds or throws.
                        UseCaseAdapter.restoreConfigs(savedConfigs)
                    }
                }
                return
            }
            Fail.state("mCameraUseCaseAdapterProvider must be initialized first!")
        }

        @JvmStatic
        fun isSpecialMode(value: Int): Boolean {
            // True only for 1, 2, 4 and 6.
            return value == 6 || value == 1 || value == 2 || value == 4
        }

        /** Bits 0 and 1 of [mask] select the default context and start mode. */
        @JvmStatic
        fun startDeferredDefaults(
            scope: TaskScope,
            context: kotlin.coroutines.com3?,
            start: StartMode?,
            function: Function2<Any?, Any?, Any?>,
            mask: Int
        ): DeferredTask {
            // Same mask rules as startJob: bit 0 replaces the context and bit 1 the start mode;
            // start may be null only when bit 1 is set.
            return startDeferred(
                scope,
                if ((mask and 1) != 0) kotlin.coroutines.lPt5.d else context,
                if ((mask and 2) != 0) StartMode.DEFAULT else start!!,
                function
            )
        }

        @JvmStatic
        fun ofEpochSecond(epochSecond: Long, nanoAdjustment: Int): InstantValue {
            val nanoLong = nanoAdjustment.toLong()
            // Floor division of the nano adjustment into whole seconds.
            var carrySeconds = nanoLong / 1000000000L
            // Division truncates toward zero, so a negative adjustment that is not a whole
            // multiple moves down one more second: -1 ns gives carry 0, then -1.
            if ((nanoLong xor 0x3b9aca00L) < 0L && carrySeconds * 1000000000L != nanoLong) {
                carrySeconds += -1L
            }
            val total = epochSecond + carrySeconds
            // If the sum's sign differs from epochSecond while the carry has the same sign as
            // epochSecond, the Long addition overflowed, and the result is clamped by the sign of
            // epochSecond.
            if ((epochSecond xor total) < 0L && (carrySeconds xor epochSecond) >= 0L) {
                if (epochSecond > 0L) {
                    return InstantValue.MAX
                }
                return InstantValue.MIN
            }
            // Totals outside the supported second range are clamped to MIN or MAX instead of being
            // stored.
            if (total < -31557014167219200L) {
                return InstantValue.MIN
            }
            if (total > 31556889864403199L) {
                return InstantValue.MAX
            }
            // A negative remainder gets 1000000000 added, so -1 ns becomes 999999999 with the
            // second already lowered above.
            val nanoRem = nanoLong % 1000000000L
            return InstantValue(
                total,
                (nanoRem + ((((nanoRem xor 0x3b9aca00L) and (-nanoRem or nanoRem)) shr 63) and 0x3b9aca00L)).toInt()
            )
        }
    }

    open fun getSingleGroup(): AddressGroup {
        // A null list counts as not having exactly one group.
        val list = getGroups()
        val single: Boolean
        if (list != null) {
            val size = list.size
            single = size == 1
        } else {
            single = false
        }
        // Passes the list, message and single flag to Preconditions.return_; the first element is
        // read only after that call.
        Preconditions.return_(list, "%s does not have exactly one group", single)
        return list!![0] as AddressGroup
    }

    abstract fun update(items: List<*>?)

    abstract fun getValue(): Any?

    abstract fun getAttributeBundle(): AttributeBundle?

    abstract fun getLogger(): Logger?

    abstract fun getGroups(): List<*>?

    abstract fun getView(index: Int): View?

    abstract fun isActive(): Boolean

    abstract fun begin(listener: StateListener?)

    abstract fun run()

    abstract fun close()
}
