/*
 * Runs one request through an ordered interceptor chain, either synchronously through execute or
 * by handing a QueuedCall to the dispatcher through enqueue. A shared executed flag allows only
 * one of these, and only once. While running, the call tracks one connection, registered in that
 * connection's weak call list, and the current exchange, whose four done flags messageDone clears.
 * The call finishes in finishCall only after maybeReleaseConnection has turned held off and every
 * done flag is false, whichever of the two methods sees that last. finishCall detaches the
 * connection, closes its socket if the pool dropped it, and can turn the exception into a timeout
 * error.
 */
package app.core

import java.io.IOException
import java.io.InterruptedIOException
import java.lang.ref.Reference
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * HTTP call that runs a request through the interceptor chain.
 * Supports both synchronous and asynchronous execution, a call timeout
 * and tracking of the exchange and connection the call holds.
 */
class HttpCall(
    val client: NetworkClient,
    val originalRequest: Bridge
) : Cancellable2, Cloneable {

    /**
     * Cast at construction, so a client whose pool delegate is not a ConnectionPool2 fails here;
     * releaseConnectionNoEvents uses its cleanup queue and connection list.
     */
    val connectionPool = client.connectionPool.delegate as ConnectionPool2
    var callStackTrace: Any? = null
    /**
     * Set only through onConnectionAcquired and cleared by releaseConnectionNoEvents; finishCall
     * releases it under its own lock when it is non-null.
     */
    var connection: WorkResult? = null
    /**
     * When already true, finishCall returns the given exception as it is instead of a timeout
     * error.
     */
    var timedOut = false
    var connectionFinder: ConnectionFinder? = null

    var pendingExchange: NetworkRegistry? = null

    // Guarded by this.
    var requestDone = false
    /**
     * The four done flags each mark a part of the current exchange that is still open; messageDone
     * clears them, and the call can finish only once all four are false.
     */
    var responseDone = false
    var requestBodyDone = false
    var responseBodyDone = false

    /**
     * Volatile so getResponse sees a cancel made on another thread; once it is true, an arriving
     * response is closed and turned into an IOException.
     */
    @Volatile var canceled = false
    /**
     * Compared with != in messageDone, which ignores reports for any other exchange, and set to
     * null there once all done flags clear.
     */
    @Volatile var exchange: NetworkRegistry? = null

    @JvmField @Volatile var v: Worker2 = Worker2.NONE

    /**
     * execute enters this timeout before running, and finishCall uses the result of exit to decide
     * whether the exception becomes a timeout error.
     */
    val timeout = CancelOnDispose(this).apply { setTimeout(0L) }

    /**
     * Shared by execute and enqueue, so whichever runs first wins and any later call to either
     * fails with "Already Executed".
     */
    val executed = AtomicBoolean()

    /** True until the call stops accepting new exchanges. */
    var held = true

    /**
     * Copy-on-write, so cancel can iterate while attempts are added or removed on other threads
     * without a ConcurrentModificationException.
     */
    val cancelables = CopyOnWriteArrayList<ConnectAttempt>()

    init {
        AtomicReference(originalRequest.tag as RequestTag)
    }

    /**
     * Builds the interceptor list in a fixed order: client interceptors, then three built-ins and
     * BEFORE_NETWORK, then network interceptors, then AFTER_NETWORK. Moving an entry changes what
     * each interceptor sees.
     */
    fun getResponse(): HttpResponse {
        val interceptors = ArrayList<Any>()
        interceptors.addAll(client.interceptors)
        interceptors.add(BuiltInInterceptor(4))
        interceptors.add(BuiltInInterceptor(2))
        interceptors.add(BuiltInInterceptor(3))
        interceptors.add(BuiltInInterceptor.BEFORE_NETWORK)
        interceptors.addAll(client.networkInterceptors)
        interceptors.add(BuiltInInterceptor.AFTER_NETWORK)

        // The chain starts at index 0 with the original request and receives the client's
        // timeouts, redirect, proxy, socket and TLS settings as arguments.
        val chain = InterceptorChain(
            this,
            interceptors,
            0,
            null,
            originalRequest,
            client.connectTimeout,
            client.readTimeout,
            client.writeTimeout,
            client.pingInterval,
            client.retryOnConnectionFailure,
            client.connectionPool,
            client.followRedirects,
            client.followSslRedirects,
            client.dns,
            client.proxy,
            client.proxySelector,
            client.proxyAuthenticator,
            client.socketFactory,
            client.sslSocketFactory,
            client.connectionSpecs,
            client.protocols
        )

        // Marks that the catch block has already released the call, so finally must not call
        // maybeReleaseConnection a second time.
        var calledNoMoreExchanges = false
        try {
            val response = chain.proceed(originalRequest)
            // A cancel that lands while proceed runs still yields a response; that response is
            // closed, and the thrown IOException goes through the catch block below like any other
            // failure.
            if (canceled) {
                ByteUtil.closeQuietly(response)
                throw IOException("Canceled")
            }
            return response
        } catch (e: IOException) {
            calledNoMoreExchanges = true
            // For a non-null e, maybeReleaseConnection returns either e or a timeout error that
            // wraps it, never null, so the !! holds and that result is rethrown.
            throw maybeReleaseConnection(e)!!
        } finally {
            if (!calledNoMoreExchanges) {
                // On the success path the call still stops accepting new exchanges and may finish
                // here with no exception.
                maybeReleaseConnection(null)
            }
        }
    }

    fun enqueue(responseCallback: ExchangeCallback) {
        // compareAndSet flips the flag atomically, so two threads racing here cannot both enqueue.
        check(executed.compareAndSet(false, true)) { "Already Executed" }
        callStackTrace = Platform2.instance.captureStackTrace()
        // The stack trace captured here is later stored in the connection's weak reference to this
        // call by onConnectionAcquired.
        client.dispatcher.promote(enqueued = QueuedCall(this, responseCallback))
    }

    /** Associate this call with a newly acquired [WorkResult]. */
    fun onConnectionAcquired(connection: WorkResult) {
        // Precondition: the call holds no connection yet, so acquiring a second one without
        // releasing the first fails this check.
        check(this.connection == null)
        this.connection = connection
        // releaseConnectionNoEvents later finds this entry by comparing each reference's referent
        // with this call.
        connection.calls.add(KeyedWeakReference(this, callStackTrace))
    }

    /** Releases the held connection, if any, and turns [e] into a timeout error when the call timed out. */
    fun finishCall(e: IOException?): IOException? {
        val current = connection
        if (current != null) {
            // The release runs under the connection's lock because it edits the connection's call
            // list and the pool's state.
            val socket: Socket? = synchronized(current) {
                releaseConnectionNoEvents()
            }
            if (connection == null) {
                // The socket, returned only when the pool dropped the idle connection, is closed
                // after the lock is left.
                socket?.closeQuietly()
            } else {
                check(socket == null)
            }
        }

        // If timedOut is already set or timeout.exit() returns false, e passes through unchanged;
        // otherwise the result is a new InterruptedIOException with e, when present, as its cause.
        val result: IOException?
        if (timedOut || !timeout.exit()) {
            result = e
        } else {
            result = InterruptedIOException("timeout")
            if (e != null) {
                result.initCause(e)
            }
        }
        return result
    }

    /**
     * Stops accepting new exchanges. If no part of an exchange is still open, the call is
     * finished and the resulting exception is returned; otherwise [e] is returned unchanged.
     */
    fun maybeReleaseConnection(e: IOException?): IOException? {
        // held flips to false only on the first call, so a repeat call returns e without finishing
        // the call again.
        var callDone = false
        synchronized(this) {
            if (held) {
                held = false
                if (!requestDone && !requestBodyDone && !responseBodyDone && !responseDone) {
                    callDone = true
                }
            }
        }
        // When parts are still open, finishing is left to messageDone, which checks held when the
        // last part closes.
        if (callDone) {
            return finishCall(e)
        }
        return e
    }

    /**
     * Detaches this call from its connection. If the connection has no calls left, it is either
     * scheduled for cleanup or removed from the pool, in which case its socket is returned.
     */
    fun releaseConnectionNoEvents(): Socket? {
        // Precondition: a connection is held; otherwise the !! throws.
        val connection = this.connection!!

        val calls = connection.calls
        // Entries are references, so the match is on the referent; if no entry is found, this call
        // was never registered and the check fails.
        val index = calls.indexOfFirst { (it as Reference<*>).get() == this }
        check(index != -1)
        calls.removeAt(index)
        this.connection = null
        // Other calls still share the connection, so it stays as it is and no socket is returned.
        if (!calls.isEmpty()) return null

        // Records the moment the connection lost its last call.
        connection.idleAtNanos = System.nanoTime()
        val pool = connectionPool
        val cleanupQueue = pool.cleanupQueue
        val connections = pool.connections
        // A connection still accepting exchanges stays in the pool, an immediate cleanup run is
        // scheduled, and no socket is returned.
        if (!connection.noNewExchanges) {
            cleanupQueue.schedule(pool.cleanupTask, 0L)
            return null
        }
        // Otherwise the connection is removed from the pool, pending cleanup is cancelled if the
        // pool is now empty, and its socket goes back to finishCall to be closed.
        connection.noNewExchanges = true
        connections.remove(connection)
        if (connections.isEmpty()) {
            cleanupQueue.cancelAll()
        }
        return connection.socket
    }

    /**
     * Clears the parts of [exchange] that are done and ends the call once nothing remains open.
     */
    fun messageDone(
        exchange: NetworkRegistry,
        requestHeadersDone: Boolean,
        requestBodyDone: Boolean,
        responseHeadersDone: Boolean,
        responseBodyDone: Boolean,
        e: IOException?
    ): IOException? {
        // Reports about an exchange other than the current one change nothing and return e as it
        // is.
        if (exchange != this.exchange) return e

        var allDone = false
        var callDone = false
        synchronized(this) {
            // Flags change only if at least one reported part was actually open. For example, with
            // only requestDone set, reporting requestHeadersDone clears it and makes allDone true;
            // callDone is true only if held is already false.
            if (requestHeadersDone && requestDone ||
                requestBodyDone && this.requestBodyDone ||
                responseBodyDone && this.responseBodyDone ||
                responseHeadersDone && responseDone
            ) {
                if (requestHeadersDone) requestDone = false
                if (requestBodyDone) this.requestBodyDone = false
                if (responseBodyDone) this.responseBodyDone = false
                if (responseHeadersDone) responseDone = false
                allDone = !requestDone && !this.requestBodyDone && !this.responseBodyDone && !responseDone
                callDone = allDone && !held
            }
        }

        // Outside the call's lock, the exchange is dropped and the connection's completed count is
        // raised under the connection's own lock.
        if (allDone) {
            this.exchange = null
            connection?.let {
                synchronized(it) {
                    it.completedExchanges++
                }
            }
        }

        if (callDone) {
            return finishCall(e)
        }
        return e
    }

    public override fun clone(): Any {
        // Returns a fresh instance with the same client and request, so its executed flag,
        // connection and done flags all start over.
        return HttpCall(client, originalRequest)
    }

    override fun cancel() {
        // Later calls return at once; the flag is set before the codec and connect attempts are
        // cancelled, so getResponse sees it.
        if (canceled) return
        canceled = true
        exchange?.codec?.cancel()
        for (cancelable in cancelables) {
            cancelable.cancel()
        }
    }

    fun noMoreExchanges(forWebSocket: Boolean) {
        synchronized(this) {
            // Fails with "released" once maybeReleaseConnection has turned held off.
            check(held) { "released" }
        }

        if (forWebSocket) {
            // For a web socket, the current exchange's codec is cancelled and all four parts are
            // reported done in a single messageDone call.
            exchange?.let {
                it.codec.cancel()
                (it.call as HttpCall).messageDone(it, true, true, true, true, null)
            }
        }

        pendingExchange = null
    }

    /**
     * Execute the call synchronously.
     */
    fun execute(): HttpResponse {
        check(executed.compareAndSet(false, true)) { "Already Executed" }

        timeout.enter()
        callStackTrace = Platform2.instance.captureStackTrace()

        try {
            val dispatcher = client.dispatcher
            // runningCalls is changed under the dispatcher's lock.
            synchronized(dispatcher) {
                dispatcher.runningCalls.add(this)
            }
            return getResponse()
        } finally {
            // Runs on both success and failure, so the dispatcher learns that the call finished
            // either way.
            client.dispatcher.promote(finished = this)
        }
    }

    companion object {
        init {
            // newUpdater checks by reflection that the named field exists, has the given type and
            // is volatile, so renaming v or dropping its annotations makes class initialization
            // fail.
            AtomicReferenceFieldUpdater.newUpdater(
                HttpCall::class.java,
                Worker2::class.java,
                "v"
            )
        }
    }
}
