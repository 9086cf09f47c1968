/*
 * Holds five untyped slots that the two constructors and each method reinterpret for unrelated
 * jobs: building a request, listing currency regions, linking camera surface consumers, batching
 * channel elements and creating a capture sequence processor. Each method that reads a slot casts
 * it to the type it expects, so calling it on an instance set up for another job throws at that
 * cast. The channel methods work together: collect fills buffer from the Producer in body and
 * hands batches to the BatchHandler in method, and on any failure drainOnFailure empties the
 * channel into the function stored in regions.
 */
package app.core

import com.valdanex.cashreader.R
import java.util.concurrent.ScheduledExecutorService

class RequestBuilder {
    /**
     * Read as an InitTask list of countries, as a failure callback or as an IoScope, depending on
     * the method.
     */
    var regions: Any? = null
    var method: Any? = null
    var headers: Any? = null
    var body: Any? = null
    var buffer: Any? = null

    /**
     * Leaves all five slots null, so any method that casts a slot to a non-null type then fails.
     */
    constructor()

    // Kind 4 prepares a request; any other kind sets up the currency regions.
    constructor(kind: Int) {
        when (kind) {
            4 -> {
                // Request defaults: an empty tag map in buffer, GET as the method, and a header
                // builder that addHeader casts and fills.
                buffer = TagMap.EMPTY
                method = "GET"
                headers = NetworkConstraintSet(2)
            }
            else -> {
                // Each Initializer receives this builder and its own index, and the InitTask
                // wrapping it goes into regions, method or headers; findCountry later reads
                // regions through InitTask.value.
                val se = Initializer(this, 0)
                regions = InitTask(se)
                val se1 = Initializer(this, 1)
                method = InitTask(se1)
                val se2 = Initializer(this, 2)
                headers = InitTask(se2)

                // Nine region groups, each pairing a region name string resource with its currency
                // entries.
                val groups = listOf(
                    CurrencyGroup(
                        R.string.region_eu,
                        listOf(
                            EuCurrency1,
                            CoinLocaleConfig,
                            LocaleOption,
                            RonCatalog,
                            EuCurrency5,
                            KrwCurrency2,
                            EuCurrency7,
                            EuCurrency8,
                        )
                    ),
                    CurrencyGroup(
                        R.string.region_europe,
                        listOf(
                            EuropeCurrency1,
                            EuropeCurrency2,
                            EuropeCurrency3,
                            EuropeCurrency4,
                            EuropeCurrency5,
                            EuropeCurrency6,
                            EuropeCurrency7,
                            EuropeCurrency8,
                            EuropeCurrency9,
                            EuropeCurrency10,
                            EuropeCurrency11,
                            EuropeCurrency12,
                            EuropeCurrency13,
                            EuropeCurrency14,
                            EuropeCurrency15,
                            EuropeCurrency16,
                            EuropeCurrency17,
                        )
                    ),
                    CurrencyGroup(
                        R.string.region_africa,
                        listOf(
                            AfricaCurrency1,
                            AfricaCurrency2,
                            AfricaCurrency3,
                            AfricaCurrency4,
                            AfricaCurrency5,
                            AfricaCurrency6,
                            AfricaCurrency7,
                            AfricaCurrency8,
                            AfricaCurrency9,
                            AfricaCurrency10,
                            AfricaCurrency11,
                            AfricaCurrency12,
                            AfricaCurrency13,
                            AfricaCurrency14,
                            AfricaCurrency15,
                            AfricaCurrency16,
                            AfricaCurrency17,
                            AfricaCurrency18,
                            AfricaCurrency19,
                            AfricaCurrency20,
                            AfricaCurrency21,
                            AfricaCurrency22,
                            AfricaCurrency23,
                            AfricaCurrency24,
                            AfricaCurrency25,
                            AfricaCurrency26,
                        )
                    ),
                    CurrencyGroup(
                        R.string.region_northamerica,
                        listOf(
                            NorthAmericaCurrency1,
                            NorthAmericaCurrency2,
                            NorthAmericaCurrency3,
                        )
                    ),
                    CurrencyGroup(
                        R.string.region_centralamerica,
                        listOf(
                            CentralAmericaCurrency1,
                            CentralAmericaCurrency2,
                            CentralAmericaCurrency3,
                            CentralAmericaCurrency4,
                            CentralAmericaCurrency5,
                            CentralAmericaCurrency6,
                            CentralAmericaCurrency7,
                            CentralAmericaCurrency8,
                            CentralAmericaCurrency9,
                            CentralAmericaCurrency10,
                            CentralAmericaCurrency11,
                        )
                    ),
                    CurrencyGroup(
                        R.string.region_latinamerica,
                        listOf(
                            LatinAmericaCurrency1,
                            LatinAmericaCurrency2,
                            LatinAmericaCurrency3,
                            LatinAmericaCurrency4,
                            LatinAmericaCurrency5,
                            LatinAmericaCurrency6,
                            LatinAmericaCurrency7,
                            LatinAmericaCurrency8,
                            LatinAmericaCurrency9,
                            LatinAmericaCurrency10,
                        )
                    ),
                    CurrencyGroup(
                        R.string.region_asia,
                        listOf(
                            AsiaCurrency1,
                            AsiaCurrency2,
                            AsiaCurrency3,
                            AsiaCurrency4,
                            AsiaCurrency5,
                            AsiaCurrency6,
                            AsiaCurrency7,
                            AsiaCurrency8,
                            AsiaCurrency9,
                            AsiaCurrency10,
                            AsiaCurrency11,
                            AsiaCurrency12,
                            AsiaCurrency13,
                            AsiaCurrency14,
                            AsiaCurrency15,
                            AsiaCurrency16,
                            AsiaCurrency17,
                            AsiaCurrency18,
                            AsiaCurrency19,
                            AsiaCurrency20,
                            AsiaCurrency21,
                            AsiaCurrency22,
                            AsiaCurrency23,
                            AsiaCurrency24,
                            AsiaCurrency25,
                            AsiaCurrency26,
                        )
                    ),
                    CurrencyGroup(
                        R.string.region_middleeast,
                        listOf(
                            MiddleEastCurrency1,
                            MiddleEastCurrency2,
                            MiddleEastCurrency3,
                            MiddleEastCurrency4,
                            MiddleEastCurrency5,
                            MiddleEastCurrency6,
                            MiddleEastCurrency7,
                            MiddleEastCurrency8,
                            MiddleEastCurrency9,
                            MiddleEastCurrency10,
                            MiddleEastCurrency11,
                            MiddleEastCurrency12,
                            MiddleEastCurrency13,
                        )
                    ),
                    CurrencyGroup(
                        R.string.region_oceania,
                        listOf(
                            OceaniaCurrency1,
                            OceaniaCurrency2,
                        )
                    ),
                )
                // findCountry checks the code of body before it searches the regions.
                body = ItemState
                // Groups with no currencies are dropped; every group listed above has entries, so
                // all nine are kept as written.
                buffer = groups.filter { it.currencies.isNotEmpty() }
            }
        }
    }

    /**
     * Both checks run before assignment, so a rejected call leaves method and body unchanged. For
     * example, setMethod("POST", null) fails with "method POST must have a request body.", and a
     * body passed with a method that permitsRequestBody rejects fails the second check.
     */
    fun setMethod(method: String, body: RequestPayload?) {
        require(method.isNotEmpty()) { "method.isEmpty() == true" }
        if (body == null) {
            require(!(method == "POST" || method == "PUT" || method == "PATCH"
                    || method == "PROPPATCH" || method == "QUERY" || method == "REPORT")) {
                "method $method must have a request body."
            }
        } else {
            require(UninitializedSentinel.permitsRequestBody(method)) {
                "method $method must not have a request body."
            }
        }
        this.method = method
        this.body = body
    }

    fun addHeader(name: String, value: String) {
        // Only the kind 4 constructor puts a NetworkConstraintSet here, so instances built any
        // other way fail at this cast.
        val builder = headers as NetworkConstraintSet
        HeaderChecks.checkName(name)
        HeaderChecks.checkValue(value, name)
        // Existing values for the name are removed first, so this replaces rather than appends;
        // the checks above run before the removal, so if either throws, the old values stay in
        // place.
        builder.removeAll(name)
        HeaderChecks.addUnchecked(builder, name, value)
    }

    fun linkConsumers(
        primaryCamera: CameraHandle,
        secondaryCamera: CameraHandle,
        primaryInput: StreamEdge,
        secondaryInput: StreamEdge,
        entry: Map.Entry<DualOutConfig, StreamEdge>
    ) {
        val value: StreamEdge = entry.value
        value.toString()
        Log2.e("DualSurfaceProcessorNode")
        // Each side gets an OutputSpec built from its input's resolution and from the crop,
        // rotation and mirroring in the entry key; the camera is passed only when that input binds
        // a camera, and null otherwise.
        val primarySpec = OutputSpec(
            primaryInput.streamSpec.resolution,
            entry.key.primary.cropRect,
            primaryCamera.takeIf { primaryInput.bindsCamera },
            entry.key.primary.rotationDegrees,
            entry.key.primary.mirroring,
        )
        val secondarySpec = OutputSpec(
            secondaryInput.streamSpec.resolution,
            entry.key.secondary.cropRect,
            secondaryCamera.takeIf { secondaryInput.bindsCamera },
            entry.key.secondary.rotationDegrees,
            entry.key.secondary.mirroring,
        )
        // Both outputs share the format of the primary side.
        val format = entry.key.primary.format

        // The main-thread and open checks run before the linked flag is touched, so a failed check
        // leaves the edge linkable.
        StringDecoder.checkMainThread()
        value.ensureOpen()

        // Check-then-set: linking the same edge a second time fails here.
        CoreHelpers.checkState("Consumer can only be linked once.", !value.linked)
        value.linked = true

        val holder = value.surfaceHolder
        // SurfaceLinker is attached to the holder's surface future on the shared executor; the
        // future this returns then gets a FutureListenerTask wrapping GifState for this builder
        // and the edge, on the same executor.
        val future = CoreUtils.addListenerTo(
            holder.surfaceFuture(),
            SurfaceLinker(value, holder, format, primarySpec, secondarySpec),
            CoroutineSwitch.sharedExecutor(),
        )
        val callback = GifState(this, 0, value)
        val service: ScheduledExecutorService = CoroutineSwitch.sharedExecutor()
        future.addListener(FutureListenerTask(future, 0, callback), service)
    }

    fun hasValue(element: Any?): Boolean {
        // Returns true when trySend returns anything other than a FailedStatus; the element is
        // handed to the channel in body, not looked up.
        return (body as Producer).trySend(element) !is FailedStatus
    }

    fun drainOnFailure(e: Throwable) {
        val buffer = buffer as ArrayDequeHolder
        val channel = body as Producer
        // Nothing is drained when close returns false.
        if (channel.close(e, false)) {
            // Polling stops at the first FailedStatus; each element before it is checked and
            // queued behind what collect has already buffered.
            var element = channel.poll()
            while (element !is FailedStatus) {
                ElementGuard.check(element)
                buffer.addLast(element)
                element = channel.poll()
            }
            // The callback receives a copy, so clearing the buffer afterwards leaves its list
            // intact. For example, a buffer holding a plus a polled b gives the callback [a, b]
            // and leaves the buffer empty.
            if (!buffer.isEmpty()) {
                (regions as (Any?) -> Any?)(ArrayList(buffer))
                buffer.clear()
            }
        }
    }

    fun findCountry(code: String): Container? {
        // A null body makes current?.code null, which never equals the non-null code, so the
        // search falls through to regions.
        val current = body as ItemState?
        if (code == current?.code) {
            return current
        }
        // Returns the first region container whose code matches through COm7.continue_, or null
        // when none does.
        return (regions as InitTask<List<Container>>).value.firstOrNull {
            kotlin.text.COm7.continue_(it.code, code)
        }
    }

    fun createCacheEntry(
        bs: CameraSessionWrapper,
        streamMap: Map<*, *>,
        outputMap: Map<*, *>
    ): CaptureSequenceProcessor {
        // Reads all five slots as scope, options, stream graph, frame sink and camera context.
        val ioScope = regions as IoScope
        val options = method as Options
        val graph = headers as StreamGraph
        val sink = buffer as FrameSink
        val context = body as CameraContext
        // The device is looked up by the options id in the context's repository, and only its
        // support flag reaches the processor.
        val device = (context.repository as SessionRepository).lookup(options.id)
        val supported = CameraDevice2.isSupported(device)
        return CaptureSequenceProcessor(
            bs,
            ioScope,
            streamMap,
            outputMap,
            graph,
            sink,
            supported,
        )
    }

    // Receives elements into the buffer and hands the batch on until the handler no longer
    // consumes anything, then waits for the next element.
    suspend fun collect(): Nothing {
        val channel = body as Producer
        val buffer = buffer as ArrayDequeHolder
        try {
            while (true) {
                // receive suspends until an element arrives; that element joins whatever the
                // handler left in the buffer from the previous round.
                buffer.addLast(channel.receive())
                while (!buffer.isEmpty()) {
                    // Drains everything already waiting, without suspending, up to the first
                    // FailedStatus.
                    var element = channel.poll()
                    while (element !is FailedStatus) {
                        ElementGuard.check(element)
                        buffer.addLast(element)
                        element = channel.poll()
                    }
                    val sizeBefore = buffer.size
                    (method as BatchHandler).handle(buffer)
                    // The inner loop also ends when the handler empties the buffer. For example,
                    // with 3 elements buffered and 2 taken, the size is 1, which differs from 3,
                    // so the loop polls again and calls the handler once more.
                    if (sizeBefore == buffer.size) break
                }
            }
        } catch (e: Throwable) {
            // Any throwable, cancellation included, first hands the leftover elements to the
            // failure callback and then propagates.
            drainOnFailure(e)
            throw e
        }
    }
}
