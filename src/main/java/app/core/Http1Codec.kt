/*
 * Writes an HTTP/1.1 request and reads its response over one buffered socket stream, tracking
 * progress in the integer state field. Calls must follow the order writeHeaders, then optionally
 * openResponseBody, then readResponseHeaders, then createSink. Each step checks state and reports
 * a wrong order through StateChecks.failWithState. Bodies are framed by Transfer-Encoding and
 * content length: chunked, fixed length or, for responses only, read until the stream ends.
 */
package app.core

import okhttp3.HttpUrl

import java.io.EOFException
import java.io.IOException
import java.net.Proxy

class Http1StreamCodec(val client: HttpClientSettings, val streamAllocation: ExchangeConnection, val bufferedSink: SocketStreams) : StreamConnection {
    /**
     * The states are 0 before the request line, 1 after the headers are written, 2 once a request
     * body sink is open, 3 after an informational response, 4 after the final response headers and
     * 5 once a response body source is open. isComplete treats 6 as done.
     */
    var state: Int = 0
    val headersReader: HeaderReader = HeaderReader(bufferedSink.source as BufferedInput)

    override fun finishRequest() {
        (bufferedSink.sink as BufferedOutput).flush()
    }

    override fun getAvailableBytes(response: HttpResponse): Long {
        if (!BodyChecks.hasBody(response)) {
            return 0L
        }
        val encoding = response.headers.findValue("Transfer-Encoding")
        // A return of -1 means the length is unknown, because a chunked body carries its sizes
        // inside the stream.
        if ("chunked".equals(encoding, ignoreCase = true)) {
            return -1L
        }
        return HttpUtil.contentLength(response)
    }

    override fun cancel() {
        streamAllocation.cancel()
    }

    override fun getConnection(): ExchangeConnection {
        return streamAllocation
    }

    override fun getSource(): StreamEndpoint {
        return bufferedSink
    }

    override fun isComplete(): Boolean {
        return state == 6
    }

    override fun openResponseBody(request: Bridge, contentLength: Long): BodySink? {
        if ("chunked".equals(request.headers.findValue("Transfer-Encoding"), ignoreCase = true)) {
            if (state == 1) {
                state = 2
                return ChunkedBodySink(this)
            }
            StateChecks.failWithState(state, "state: ")
            return null
        }
        // Without chunked encoding, a known length (anything but -1) is needed to frame the
        // request body.
        return if (contentLength != -1L) {
            if (state == 1) {
                state = 2
                PipeSink(this)
            } else {
                StateChecks.failWithState(state, "state: ")
                null
            }
        } else {
            Checks.failIllegalStateMessage("Cannot stream a request body without chunked encoding or a known content length!")
            null
        }
    }

    override fun createSink(response: HttpResponse): BodySource? {
        val hasBody = BodyChecks.hasBody(response)
        val request = response.request
        // A response with no body still gets a zero-length source, which also moves state from 4
        // to 5.
        if (!hasBody) {
            return newFixedLengthSource(request.url, 0L)
        }
        val encoding = response.headers.findValue("Transfer-Encoding")
        if ("chunked".equals(encoding, ignoreCase = true)) {
            val url = request.url
            if (state == 4) {
                state = 5
                return ChunkedBodySource(this, url)
            }
            StateChecks.failWithState(state, "state: ")
            return null
        }
        val contentLength = HttpUtil.contentLength(response)
        if (contentLength != -1L) {
            return newFixedLengthSource(request.url, contentLength)
        }
        // With neither chunked encoding nor a length, the body is read until the stream ends, and
        // noNewExchanges is called on the connection first.
        val url = request.url
        if (state == 4) {
            state = 5
            streamAllocation.noNewExchanges()
            return UnknownLengthBodySource(this, url)
        }
        StateChecks.failWithState(state, "state: ")
        return null
    }

    override fun readResponseHeaders(expectContinue: Boolean): ResponseBuilder? {
        val reader = headersReader
        if (!(state == 0 || state == 1 || state == 2 || state == 3)) {
            StateChecks.failWithState(state, "state: ")
            return null
        }
        return try {
            // The status line is read with the remaining header limit as its bound, and its length
            // is then taken off that limit.
            val readLine = (reader.source as BufferedInput).readUtf8Line(reader.headerLimit)
            reader.headerLimit -= readLine.length.toLong()
            val parseStatusLine = StatusLineParser.parse(readLine)
            val i = parseStatusLine.code
            val builder = ResponseBuilder()

            builder.protocol = parseStatusLine.first as HttpProtocol
            builder.code = i
            builder.message = parseStatusLine.second as String
            builder.headers = HeaderAccess.newBuilder(reader.readHeaders())

            // A 100 while expectContinue is set returns null and leaves state unchanged. A 100
            // without it, or any code from 102 to 199, sets state 3 so another header read can
            // follow. A 101 or any code of 200 and up sets 4, ready for the body.
            if (expectContinue && i == 100) {
                return null
            } else if (i == 100) {
                state = 3
                builder
            } else {
                if (102 <= i && i < 200) {
                    state = 3
                    builder
                } else {
                    state = 4
                    builder
                }
            }
        } catch (e: EOFException) {
            // An EOF while reading headers becomes an IOException that names the route's address
            // URL.
            throw IOException("unexpected end of stream on " + streamAllocation.route().address.url.toLogString(), e)
        }
    }

    override fun flushRequest() {
        (bufferedSink.sink as BufferedOutput).flush()
    }

    override fun writeHeaders(request: Bridge) {
        val type = streamAllocation.route().proxy.type()
        val builder = StringBuilder()

        builder.append(request.method)
        builder.append(' ')
        val url = request.url
        // A plain-HTTP request through an HTTP proxy sends the full URL as its target. Otherwise
        // only the encoded path and any query are sent, so path /a with query b=1 gives /a?b=1.
        if (!url.scheme.equals("https") && type == Proxy.Type.HTTP) {
            builder.append(url)
        } else {
            val encodedPath = url.encodedPath()
            val encodedQuery = url.encodedQuery()
            if (encodedQuery != null) {
                builder.append(StringBuilder(encodedPath).append('?').append(encodedQuery).toString())
            } else {
                builder.append(encodedPath)
            }
        }
        builder.append(" HTTP/1.1")
        writeRequestHeaders(request.headers, builder.toString())
    }


    fun writeRequestHeaders(headers: HeaderList, requestLine: String) {
        // Headers can be written only from state 0. Each header goes out as name, ": ", value and
        // CRLF, and a blank CRLF line ends the block.
        if (state == 0) {
            val sink = bufferedSink.sink as BufferedOutput
            sink.writeUtf8(requestLine)
            sink.writeUtf8("\r\n")
            var i = 0
            val headers2 = headers.size
            while (i < headers2) {
                val lineSink = bufferedSink.sink as BufferedOutput
                lineSink.writeUtf8(HeaderAccess.name(headers, i))
                lineSink.writeUtf8(": ")
                lineSink.writeUtf8(HeaderAccess.value(headers, i))
                lineSink.writeUtf8("\r\n")
                i++
            }
            (bufferedSink.sink as BufferedOutput).writeUtf8("\r\n")
            state = 1
            return
        }
        StateChecks.failWithState(state, "state: ")
    }

    fun newFixedLengthSource(url: HttpUrl, length: Long): FixedLengthBodySource? {
        if (state == 4) {
            state = 5
            return FixedLengthBodySource(this, url, length)
        }
        StateChecks.failWithState(state, "state: ")
        return null
    }

    companion object {
        val TRUNCATED_BODY_TAG = HeaderFactory.of("OkHttp-Response-Body", "Truncated")
    }
}
